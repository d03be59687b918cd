/*
 * Defines the integer result codes for EFT operations and turns any of them into a readable
 * message. The codes are compile-time int constants grouped in blocks of a hundred, from 1xx up to
 * 8xx. ErrorText takes a code and a lang selector and walks one long if/else chain that compares
 * the code with each constant. Inside the matching branch, a second chain picks the text by lang.
 * Codes with no branch fall back to "unknown error", and lang values outside 2 to 13 fall back to
 * the branch's last text. Nothing is stored between calls, so calls are independent and need no
 * set order.
 */
package tk.brivaro;

/**
 * Every member is static, so callers use ExceptionCodes.X and ExceptionCodes.ErrorText(...)
 * directly and never need an instance.
 */
public class ExceptionCodes {

	/**
	 * Zero means success. ErrorText returns an empty string for it whatever lang is, so a caller
	 * that shows the returned text directly shows nothing on success.
	 */
	public final static int EFT_E_SUCCESS							=0;
	/**
	 * The 1xx block has three values, 101, 102 and 103, and each has its own ErrorText branch.
	 * These are public static final int fields with literal initializers, so Java inlines their
	 * values into every class that reads them. Renumbering a code here therefore needs those
	 * classes recompiled as well, or they keep the old number.
	 */
	public final static int EFT_E_DATA_LINK_TIMEOUT					=101;
	/**
	 * ErrorText words this code's fallback text as "the data link was reset". It differs from the
	 * fallback text of 103 only in the link it names, so the number alone tells the two apart.
	 */
	public final static int EFT_E_DATA_LINK_REJECT					=102;
	/**
	 * Keep this separate from EFT_E_SOCKET_ERROR (805, "connection problem with the driver
	 * process") and EFT_E_CLIENT_SOCKET_CLOSED (814, "client session closed"). ErrorText keys
	 * strictly on the number, so the constant chosen decides which message the user sees.
	 */
	public final static int EFT_E_SOCKET_LINK_ERROR					=103;
	/**
	 * The 2xx block has only two values. 201 reports that no device is available, and 202 reports
	 * that the device is in use by another ECR. Values 203 to 299 have no branch and come back as
	 * "unknown error".
	 */
	public final static int EFT_E_NO_DRIVER_AVAILABLE				=201;
	public final static int EFT_E_DRIVER_USED						=202;
	/**
	 * The 3xx block runs without gaps from 301 to 308. Four busy codes exist, and ErrorText words
	 * each one differently: 301 "session is busy with another operation", 408 "busy with another
	 * operation", 521 "terminal is busy" and 801 "client session is busy with another operation".
	 */
	public final static int EFT_E_SESSION_BUSY						=301;
	/**
	 * The fallback text is "session is not connected to a device". Compare EFT_E_CLIENT_NO_CONNECT
	 * (815), whose text speaks of failing to connect to the driver process instead.
	 */
	public final static int EFT_E_SESSION_NOT_CONNECTED				=302;
	/**
	 * The fallback text is "the session cannot process the request". EFT_E_STATE_UNEXPECTED (807)
	 * and EFT_E_REQUEST_FAILED (514) have their own, different wording.
	 */
	public final static int EFT_E_INVALID_REQUEST					=303;
	/**
	 * Marks an absent amount. Its counterpart EFT_E_AMOUNT_ZERO (507) marks an amount that is
	 * present but zero, and ErrorText gives it the text "amount is zero".
	 */
	public final static int EFT_E_MISSING_AMOUNT					=304;
	/**
	 * The fallback text reads "Invalid argument when calling up a session operation". It is one of
	 * the few texts here that starts with a capital letter.
	 */
	public final static int EFT_E_INVALID_ARGUMENTS					=305;
	public final static int EFT_E_MESSAGE_IGNORED					=306;
	/**
	 * The fallback text is "invalid session status". EFT_E_STATE_UNEXPECTED (807) is a separate
	 * code whose text is "request not supported in the current state".
	 */
	public final static int EFT_E_INVALID_STATE						=307;
	/**
	 * This is one of several "cannot do that" codes, each with its own text: 308 is for device
	 * control commands, 515 for functions, 517 for a control command that ran and failed, and 818
	 * for a feature that is not implemented.
	 */
	public final static int EFT_E_UNSUPPORTED_DEVICE_COMMAND		=308;
	/**
	 * The 4xx block runs from 400 to 411 and then jumps to 420. Values 412 to 419 have no constant
	 * and no branch, so ErrorText(415, lang) returns "unknown error".
	 */
	public final static int EFT_E_GENERIC_DRIVER_ERROR				=400;
	/**
	 * Timeout codes are spread over several blocks, and ErrorText words each one differently: 101
	 * for the data link, 401 for the application level, 411 for the ECR not replying, 518 for an
	 * ICC control command, 605 for the cardholder and 803 for the client session.
	 */
	public final static int EFT_E_APPLICATION_TIMEOUT				=401;
	/**
	 * Paired with 403: 402 says the record size is invalid ("invalid record size"), while 403 says
	 * the record itself is invalid ("invalid record").
	 */
	public final static int EFT_E_RECORD_SIZE						=402;
	public final static int EFT_E_INVALID_RECORD					=403;
	/**
	 * Paired with 405 as opposite outcomes. ErrorText gives "operation not aborted" for 404 and
	 * "operation aborted" for 405, so swapping the two constants reverses the message the user
	 * sees.
	 */
	public final static int EFT_E_NOT_ABORTED						=404;
	public final static int EFT_E_ABORTED							=405;
	/**
	 * There are three format codes: 406 gives "invalid format", 520 gives "invalid format in
	 * reply" and 702 gives "format error".
	 */
	public final static int EFT_E_INVALID_FORMAT					=406;
	public final static int EFT_E_UNSUPPORTED_CURRENCY				=407;
	/**
	 * The fallback text "busy with another operation" names no subject, unlike the session,
	 * terminal and client-session busy codes.
	 */
	public final static int EFT_E_DRIVER_BUSY						=408;
	public final static int EFT_E_JOURNAL_ACCESS					=409;
	/**
	 * There are three shift codes. 410 asks to "close shift", while 504 and 607 both report "shift
	 * closed" with near-identical texts for every lang.
	 */
	public final static int EFT_E_CLOSE_SHIFT						=410;
	public final static int EFT_E_ECR_TIMEOUT						=411;
	/**
	 * For lang values outside 2 to 13, ErrorText gives "unknown error". That is the same string as
	 * the final fallback for unmapped codes, so ErrorText(420, 1) and ErrorText(999, 1) return
	 * equal text. Lang 12 and 13 give "general error" here instead, which sets this branch apart
	 * from most others.
	 */
	public final static int EFT_E_UNKNOWN_ERROR						=420;
	/**
	 * The 5xx block covers 501 and then 503 to 521. 502 has no constant and no branch, so
	 * ErrorText(502, lang) falls through to "unknown error".
	 */
	public final static int EFT_E_CLIENT_NOT_READY					=501;
	/**
	 * Its text, "card removed", differs from that of EFT_E_ICC_CARD_IS_REMOVED (519), which is
	 * "ICC no card". Keep the two codes apart when mapping terminal replies.
	 */
	public final static int EFT_E_CARD_REMOVED						=503;
	public final static int EFT_E_SHIFT_CLOSED						=504;
	/**
	 * The fallback text "remove preceeding card" asks the user to act, unlike 503, which reports
	 * that a card was removed.
	 */
	public final static int EFT_E_CARD_NOT_REMOVED					=505;
	public final static int EFT_E_TRY_LATER							=506;
	/**
	 * The fallback text is "amount is zero". See EFT_E_MISSING_AMOUNT (304) for an amount that was
	 * not supplied at all.
	 */
	public final static int EFT_E_AMOUNT_ZERO						=507;
	public final static int EFT_E_NOT_ALLOWED						=508;
	/**
	 * This and the next three codes report an invalid identifier or mode: cashier number (509),
	 * ECR ID (510), print mode (511) and terminal (512).
	 */
	public final static int EFT_E_WRONG_CASHIER						=509;
	public final static int EFT_E_WRONG_ECRID						=510;
	public final static int EFT_E_WRONG_PRINTMODE					=511;
	public final static int EFT_E_WRONG_TERMINAL					=512;
	/**
	 * The fallback text is "carry out daily closing", an instruction rather than a failure
	 * description.
	 */
	public final static int EFT_E_NEED_BALANCE						=513;
	public final static int EFT_E_REQUEST_FAILED					=514;
	public final static int EFT_E_UNSUPPORTED_FUNCTION				=515;
	/**
	 * This name ends in an underscore and holds 516. EFT_E_AUTH_FILL_IN_VOUCHER, without the
	 * underscore, holds 614. ErrorText gives both "fill in emergency slip" by default, and their
	 * texts match for most lang values, so only the number tells them apart.
	 */
	public final static int EFT_E_AUTH_FILL_IN_VOUCHER_				=516;
	public final static int EFT_E_DEVICE_COMMAND_FAILED				=517;
	public final static int EFT_E_ICC_TIMEOUT						=518;
	/**
	 * ErrorText gives "ICC no card" here, which is not the same text as 503's "card removed".
	 */
	public final static int EFT_E_ICC_CARD_IS_REMOVED				=519;
	/**
	 * Distinct from EFT_E_INVALID_FORMAT (406): this one gives "invalid format in reply".
	 */
	public final static int EFT_E_INVALID_FORMAT_TRM_REPLY			=520;
	public final static int EFT_E_TRM_BUSY							=521;
	/**
	 * The 6xx block covers 600 to 607, 610 to 618 and 620. Values 608, 609 and 619 have no
	 * constant or branch. ErrorText also handles 621, but only as a bare literal, since no
	 * constant exists for it.
	 */
	public final static int EFT_E_AUTH_FAILED						=600;
	/**
	 * The texts for 601 all carry a simulation-version note, such as "authorization denied
	 * (simulation version)". 600 gives "authorization rejected" and 620 gives "authorization
	 * denied" without the note.
	 */
	public final static int EFT_E_AUTH_DENIED						=601;
	public final static int EFT_E_AUTH_LIMIT_EXCEEDED				=602;
	public final static int EFT_E_AUTH_DOUBLE_OPERATION				=603;
	public final static int EFT_E_AUTH_CARDHOLDER_ABORT				=604;
	public final static int EFT_E_AUTH_CARDHOLDER_TIMEOUT			=605;
	public final static int EFT_E_AUTH_REVERSAL_INVALID				=606;
	/**
	 * ErrorText gives 607 the same texts as EFT_E_SHIFT_CLOSED (504) for nearly every lang, so the
	 * two codes cannot be told apart from the message alone.
	 */
	public final static int EFT_E_AUTH_SHIFT_CLOSED					=607;
	public final static int EFT_E_AUTH_UNKNOWN_TRANSACTION			=610;
	public final static int EFT_E_AUTH_CASH_OR_OTHER_CARD			=611;
	public final static int EFT_E_AUTH_CASH_PICKUP_REFUSED			=612;
	public final static int EFT_E_AUTH_CASH_LIMIT_EXCEEDED			=613;
	/**
	 * Holds 614. Compare EFT_E_AUTH_FILL_IN_VOUCHER_ (516), which has a trailing underscore and
	 * near-identical texts.
	 */
	public final static int EFT_E_AUTH_FILL_IN_VOUCHER				=614;
	public final static int EFT_E_AUTH_CARD_PICKUP					=615;
	public final static int EFT_E_AUTH_WAIT							=616;
	public final static int EFT_E_AUTH_CONTACT_BANK					=617;
	/**
	 * Listed among the 6xx codes, but its name has no AUTH_ prefix. ErrorText's branch for it has
	 * separate texts only for lang 2 to 4 and lang 13.
	 */
	public final static int EFT_E_INVALID_TRACK_DATA				=618;
	/**
	 * 620 is the highest named 6xx code. The next value, 621, is matched in ErrorText by a
	 * literal.
	 */
	public final static int EFT_E_AUTH_DENIED_MSC					=620;
	/**
	 * The 7xx block has two values: 701 gives "invalid field width" and 702 gives "format error".
	 */
	public final static int EFT_E_FIELD_OUT_OF_BUFFER				=701;
	public final static int EFT_E_FORMAT_ERROR						=702;
	/**
	 * The 8xx block runs from 801 to 818 except 808. That value has no constant or branch, so
	 * ErrorText(808, lang) returns "unknown error".
	 */
	public final static int EFT_E_CLIENT_SESSION_BUSY				=801;
	public final static int EFT_E_EXCEPTION							=802;
	public final static int EFT_E_TIMEOUT							=803;
	public final static int EFT_E_NOT_PREPARED						=804;
	public final static int EFT_E_SOCKET_ERROR						=805;
	public final static int EFT_E_NO_OPERATION_PENDING				=806;
	public final static int EFT_E_STATE_UNEXPECTED					=807;
	/**
	 * The numbering skips 808 here and resumes at 809.
	 */
	public final static int EFT_E_OUT_OF_SINKS						=809;
	public final static int EFT_E_INVALID_SINK						=810;
	public final static int EFT_E_RECEIPT_UNAVAILABLE				=811;
	public final static int EFT_E_INVALID_ATTRIBUTE_REF				=812;
	public final static int EFT_E_NO_APPLICATION					=813;
	public final static int EFT_E_CLIENT_SOCKET_CLOSED				=814;
	public final static int EFT_E_CLIENT_NO_CONNECT					=815;
	public final static int EFT_E_NO_DEVICE							=816;
	public final static int EFT_E_BUFFER_OVERFLOW					=817;
	/**
	 * 818 is the highest code defined. Anything above it reaches the final else in ErrorText.
	 */
	public final static int EFT_E_NOT_IMPLEMENTED					=818;

	/**
	 * Returns a message for a code in the language picked by lang, and never returns null, since
	 * every path assigns a string literal. The outer if/else compares the code with each constant
	 * in turn. The constants are all distinct, so at most one branch can match and their order
	 * only changes how many comparisons run. Inside a branch, lang 2 to 11 choose localized texts,
	 * while lang 12, 13 and every other value get the last three, which are identical except in
	 * the branches for 420 and 618. Example: ErrorText(303, 0) matches 303, finds no lang match
	 * and returns "the session cannot process the request".
	 */
	public static String ErrorText(int ExceptionCode, int lang)
	{

	// Every branch, the final else included, overwrites this value. The empty initial value
	// survives only when code 0 is passed, because the success branch assigns an empty string as
	// well.
	String	messageHR="";

	// Success is tested first, and lang is never read on this path. ErrorText(0, 7) therefore
	// returns an empty string, the same result as any other lang would give.
	if (ExceptionCode == ExceptionCodes.EFT_E_SUCCESS )
		messageHR="";
	else if (ExceptionCode == ExceptionCodes.EFT_E_DATA_LINK_TIMEOUT)
	{
		// This is the first of the per-code lang chains, and every later branch follows the same
		// shape. The texts use HTML numeric character references of the form &#NNN; and are
		// returned exactly as written, with no conversion. A caller that puts them outside HTML
		// must decode them itself. Example: ErrorText(101, 1) has no lang 1 entry and returns
		// "data link timeout".
		if (lang == 2 )	 messageHR="Zeit&#252;berlauf der Datenverbindung";
		else if (lang == 3 )	messageHR="Time-out de la liaison de donn&#233;es";
		else if (lang == 4 )	messageHR="Timeout di connessione";
		else if (lang == 5 )	messageHR="Przekroczenie czasu po&#179;&#177;czenia";
		else if (lang == 6 )	messageHR="Id&#245;t&#250;ll&#233;p&#233;s az adatkapcsolatban";
		else if (lang == 7 )	messageHR="Postopek prekinjen";
		else if (lang == 8 )	messageHR="Vremenski prekid veze podataka";
		else if (lang == 9 )	messageHR="P&#248;ekro&#232;en&#237; &#232;asu datov&#233;ho okruhu";
		else if (lang == 10 )	messageHR="Uplynutie &#232;asu d&#225;tov&#233;ho spojenia";
		else if (lang == 11 )	messageHR="&#206;ntrerupere conexiune date";
		else if (lang == 12 )	messageHR="data link timeout";
		else if (lang == 13 )	messageHR="data link timeout";
		else					messageHR="data link timeout";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_DATA_LINK_REJECT )
	{
		// ErrorText(102, 99) fails the 0 and 101 tests and matches here. Since 99 is not in 2 to
		// 13, it returns "the data link was reset".
		if (lang == 2 )			messageHR="Die Datenverbindung wurde zur&#252;ckgesetzt";
		else if (lang == 3 )	messageHR="La liaison de donn&#233;es a &#233;t&#233; refus&#233;e";
		else if (lang == 4 )	messageHR="La connessione &#232; stata rifiutata";
		else if (lang == 5 )	messageHR="Po&#179;&#177;czenie zosta&#179;o anulowane";
		else if (lang == 6 )	messageHR="Az adatkapcsolat helyre&#225;ll&#237;t&#225;sra ker&#252;lt";
		else if (lang == 7 )	messageHR="Postopek zavrnjen";
		else if (lang == 8 )	messageHR="Veza podataka je ponovo uspostavljena";
		else if (lang == 9 )	messageHR="Datov&#253; okruh pozastaven";
		else if (lang == 10 )	messageHR="D&#225;tov&#233; spojenie bolo vynulovan&#233;";
		else if (lang == 11 )	messageHR="Respingere conexiune date";
		else if (lang == 12 )	messageHR="the data link was reset";
		else if (lang == 13 )	messageHR="the data link was reset";
		else					messageHR="the data link was reset";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_SOCKET_LINK_ERROR )
	{
		// The link-error branch. For lang 12, 13 or any value outside 2 to 13, the result is "the
		// socket link was reset", which is not the text 805 yields.
		if (lang == 2 )			messageHR="Die Socketverbindung wurde zur&#252;ckgesetzt";
		else if (lang == 3 )	messageHR="Erreur de la liaison socket";
		else if (lang == 4 )	messageHR="La connessione socket &#232; stata rifiutata";
		else if (lang == 5 )	messageHR="Po&#179;&#177;czenie z gniazdem zosta&#179;o anulowane";
		else if (lang == 6 )	messageHR="A socket-kapcsolat helyre&#225;ll&#237;t&#225;sra ker&#252;lt";
		else if (lang == 7 )	messageHR="Napaka v povezavi";
		else if (lang == 8 )	messageHR="Veza uti&#232;nice je ponovo uspostavljena";
		else if (lang == 9 )	messageHR="Socket-spojen&#237; pozastaveno";
		else if (lang == 10 )	messageHR="Soketov&#233; spojenie bolo vynulovan&#233;";
		else if (lang == 11 )	messageHR="Eroare conexiune";
		else if (lang == 12 )	messageHR="the socket link was reset";
		else if (lang == 13 )	messageHR="the socket link was reset";
		else					messageHR="the socket link was reset";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_NO_DRIVER_AVAILABLE )
	{
		// Reached for 201 after three failed comparisons. ErrorText(201, 14) yields "no device is
		// currently available".
		if (lang == 2 )			messageHR="Zurzeit ist kein Ger&#228;t verf&#252;gbar";
		else if (lang == 3 )	messageHR="Aucun dispositif n'est actuellement disponible";
		else if (lang == 4 )	messageHR="Nessun dispositivo presente";
		else if (lang == 5 )	messageHR="W tej chwili &#191;adne urz&#177;dzenie nie jest dost&#234;pne";
		else if (lang == 6 )	messageHR="Jelenleg egy eszk&#246;z sem &#225;ll rendelkez&#233;sre";
		else if (lang == 7 )	messageHR="Terminal ni na voljo";
		else if (lang == 8 )	messageHR="Trenutno nema dostupnih ure&#240;aja";
		else if (lang == 9 )	messageHR="Moment&#225;ln&#236; &#190;&#225;dn&#253; apar&#225;t k dispozici";
		else if (lang == 10 )	messageHR="Moment&#225;lne nie je k dispoz&#237;cii &#190;iadny pr&#237;stroj";
		else if (lang == 11 )	messageHR="Pe moment nu este disponibil nici un aparat";
		else if (lang == 12 )	messageHR="no device is currently available";
		else if (lang == 13 )	messageHR="no device is currently available";
		else					messageHR="no device is currently available";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_DRIVER_USED )
	{
			// The deeper indentation in this and later blocks does not change the logic. Each lang
			// test still belongs to the chain opened by the code test above it. ErrorText(202, -1)
			// returns "the device is currently used by other ECR".
			if (lang == 2 )			messageHR="Zurzeit ist das Ger&#228;t durch andere ECR besetzt";
			else if (lang == 3 )	messageHR="Le dispositif est actuellement utilis&#233; par un autre ECR";
			else if (lang == 4 )	messageHR="Il dispositivo &#232; attualmente in uso da un altro ECR";
			else if (lang == 5 )	messageHR="W tej chwili urz&#177;dzenie jest zaj&#234;te przez inne ECR";
			else if (lang == 6 )	messageHR="Jelenleg az eszk&#246;zt egy m&#225;sik ECR haszn&#225;lja";
			else if (lang == 7 )	messageHR="Terminal v uporabi pri drugi blagajni";
			else if (lang == 8 )	messageHR="Trenutno je ure&#240;aj zauzet s drugim ECR";
			else if (lang == 9 )	messageHR="Moment&#225;ln&#236; je apar&#225;t obsazen jin&#253;my ECR z&#225;kazn&#237;ky";
			else if (lang == 10 )	messageHR="Moment&#225;lne je pr&#237;stroj obsaden&#253; in&#253;m ECR";
			else if (lang == 11 )	messageHR="Pe moment aparatul este utilizat de al&#254;i ECR";
			else if (lang == 12 )	messageHR="the device is currently used by other ECR";
			else if (lang == 13 )	messageHR="the device is currently used by other ECR";
			else					messageHR="the device is currently used by other ECR";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_SESSION_BUSY )
	{
			// Matches 301 only. 801 has its own branch much further down, with different texts.
			// ErrorText(301, 13) gives "session is busy with another operation".
			if (lang == 2 )			messageHR="Die Sitzung ist mit einer anderen Operation besch&#228;ftigt";
			else if (lang == 3 )	messageHR="La session en cours est occup&#233;e par une autre op&#233;ration";
			else if (lang == 4 )	messageHR="La sessione &#232; in uso da un altra operazione";
			else if (lang == 5 )	messageHR="W tej sesji wykonywana jest inna operacja";
			else if (lang == 6 )	messageHR="Az &#252;l&#233;s jelenleg egy m&#225;sik m&#251;velettel foglalkozik";
			else if (lang == 7 )	messageHR="Session busy";
			else if (lang == 8 )	messageHR="Sjednica se bavi s drugom operacijom";
			else if (lang == 9 )	messageHR="Relace je moment&#225;ln&#236; zam&#236;stn&#225;na jin&#253;mi v&#253;kony";
			else if (lang == 10 )	messageHR="Rel&#225;cia je zanepr&#225;zdnen&#225;  inou oper&#225;ciou";
			else if (lang == 11 )	messageHR="Sesiunea este indisponibil&#227; datorit&#227; altor opera&#254;iuni";
			else if (lang == 12 )	messageHR="session is busy with another operation";
			else if (lang == 13 )	messageHR="session is busy with another operation";
			else					messageHR="session is busy with another operation";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_SESSION_NOT_CONNECTED )
	{
			// ErrorText(302, 12) returns "session is not connected to a device". Lang 7 here gives
			// a short English phrase, as it also does in the 301 branch.
			if (lang == 2 )			messageHR="Die Sitzung ist mit keinem Ger&#228;t verbunden";
			else if (lang == 3 )	messageHR="La session n'est connect&#233;e &#224; aucun dispositif";
			else if (lang == 4 )	messageHR="La sessione non &#232; collegata a nessun dispositivo";
			else if (lang == 5 )	messageHR="Brak po&#179;&#177;czenia z urz&#177;dzeniem w tej sesji";
			else if (lang == 6 )	messageHR="Az &#252;l&#233;s nem kapcsol&#243;dik semmilyen eszk&#246;zh&#246;z";
			else if (lang == 7 )	messageHR="Session not connected";
			else if (lang == 8 )	messageHR="Sjednica nije povezana s drugim ure&#240;ajem";
			else if (lang == 9 )	messageHR="Relace nen&#237; napojena na apar&#225;t";
			else if (lang == 10 )	messageHR="Rel&#225;cia nie je spojen&#225; so &#190;iadnym pr&#237;strojom";
			else if (lang == 11 )	messageHR="Sesiunea nu este conectat&#227; la dispozitiv";
			else if (lang == 12 )	messageHR="session is not connected to a device";
			else if (lang == 13 )	messageHR="session is not connected to a device";
			else					messageHR="session is not connected to a device";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_REQUEST )
	{
			// ErrorText(303, 2) returns the lang 2 text. Any lang not listed, such as 1, gives
			// "the session cannot process the request".
			if (lang == 2 )	 		messageHR="Die Sitzung kann die Anfrage nicht bearbeiten";
			else if (lang == 3 )	messageHR="La requ&#234;te ne peut pas &#234;tre trait&#233;e durant cette session";
			else if (lang == 4 )	messageHR="Richiesta non valida";
			else if (lang == 5 )	messageHR="Brak mo&#191;liwo&#182;ci przetwarzania zapytania w tej sesji";
			else if (lang == 6 )	messageHR="Az &#252;l&#233;s nem tudja feldolgozni a k&#233;r&#233;st";
			else if (lang == 7 )	messageHR="Neveljavna zahteva";
			else if (lang == 8 )	messageHR="Sjednica ne mo&#190;e obraditi upit";
			else if (lang == 9 )	messageHR="Relace moment&#225;ln&#236; nem&#249;&#190;e popt&#225;vku zpracovat";
			else if (lang == 10 )	messageHR="Rel&#225;cia nem&#244;&#190;e spracova&#187; dotaz";
			else if (lang == 11 )	messageHR="Sesiunea nu poate prelucra solicitarea";
			else if (lang == 12 )	messageHR="the session cannot process the request";
			else if (lang == 13 )	messageHR="the session cannot process the request";
			else					messageHR="the session cannot process the request";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_MISSING_AMOUNT )
	{
			// For 304, the lang 12, lang 13 and fallback texts are all "missing amount parameter".
			// The first eleven lang values are localized.
			if (lang == 2 )	 		messageHR="Fehlender Betragsparameter";
			else if (lang == 3 )	messageHR="Le param&#232;tre 'montant' n'a pas &#233;t&#233; specifi&#233;";
			else if (lang == 4 )	messageHR="Parametro 'importo' non specificato";
			else if (lang == 5 )	messageHR="Brak parametru kwoty";
			else if (lang == 6 )	messageHR="Hi&#225;nyz&#243; &#246;sszegparam&#233;ter";
			else if (lang == 7 )	messageHR="Manjka parameter zneska";
			else if (lang == 8 )	messageHR="Nedostaje parametar iznosa";
			else if (lang == 9 )	messageHR="Chyb&#236;j&#237;c&#237; &#250;daje o &#232;&#225;stce";
			else if (lang == 10 )	messageHR="Ch&#253;baj&#250;ci parameter &#232;iastky";
			else if (lang == 11 )	messageHR="Parametru sum&#227; lips&#227;";
			else if (lang == 12 )	messageHR="missing amount parameter";
			else if (lang == 13 )	messageHR="missing amount parameter";
			else					messageHR="missing amount parameter";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_ARGUMENTS )
	{
			// ErrorText(305, 0) returns "Invalid argument when calling up a session operation",
			// the capitalized fallback shared by lang 12 and 13.
			if (lang == 2 )	 		messageHR="Ung&#252;ltige Argumente beim Aufruf einer Sitzungsoperation";
			else if (lang == 3 )	messageHR="Arguments pas valables lors d'une op&#233;ration de session";
			else if (lang == 4 )	messageHR="Argomenti non validi";
			else if (lang == 5 )	messageHR="Niepoprawne argumenty podczas wywo&#179;ania operacji sesji";
			else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen argumentumok az egyik &#252;l&#233;sm&#251;velet felh&#237;v&#225;sakor";
			else if (lang == 7 )	messageHR="Neveljavni argumenti";
			else if (lang == 8 )	messageHR="Poni&#185;teni argumenti kod poziva operacije sjednice";
			else if (lang == 9 )	messageHR="Neplatn&#233; d&#249;vody k v&#253;zv&#236; k relaci";
			else if (lang == 10 )	messageHR="Neplatn&#233; argumenty pri inicializ&#225;cii oper&#225;cie rel&#225;cie";
			else if (lang == 11 )	messageHR="Argumente invalide";
			else if (lang == 12 )	messageHR="Invalid argument when calling up a session operation";
			else if (lang == 13 )	messageHR="Invalid argument when calling up a session operation";
			else					messageHR="Invalid argument when calling up a session operation";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_MESSAGE_IGNORED )
	{
			// A short chain. Each lang value from 2 to 11 has its own text, and the rest give
			// "message ignored".
			if (lang == 2 )	 		messageHR="Nachricht wurde ignoriert";
			else if (lang == 3 )	messageHR="Le message a &#233;t&#233; ignor&#233;";
			else if (lang == 4 )	messageHR="Messaggio ignorato";
			else if (lang == 5 )	messageHR="Wiadomo&#182;&#230; zosta&#179;a zignorowana";
			else if (lang == 6 )	messageHR="Az &#252;zenet figyelmen k&#237;v&#252;l hagyva";
			else if (lang == 7 )	messageHR="Sporo&#232;ilo neupo&#185;tevano";
			else if (lang == 8 )	messageHR="Poruka je ignorirana";
			else if (lang == 9 )	messageHR="Zpr&#225;va byla ignorov&#225;na";
			else if (lang == 10 )	messageHR="Spr&#225;va bola ignorovan&#225;";
			else if (lang == 11 )	messageHR="Mesajul a fost ignorat";
			else if (lang == 12 )	messageHR="message ignored";
			else if (lang == 13 )	messageHR="message ignored";
			else					messageHR="message ignored";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_STATE )
	{
			// For 307, lang 4 and lang 11 carry a longer text than their neighbours. The fallback
			// remains "invalid session status".
			if (lang == 2 )	 		messageHR="Ung&#252;ltiger Status";
			else if (lang == 3 )	messageHR="Etat pas valable";
			else if (lang == 4 )	messageHR="Stato sessione non valido, mandare prima il comando 'open-request'";
			else if (lang == 5 )	messageHR="Niepoprawny status";
			else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen st&#225;tusz";
			else if (lang == 7 )	messageHR="Neveljaven postopek";
			else if (lang == 8 )	messageHR="Neva&#190;e&#230;i status";
			else if (lang == 9 )	messageHR="Neplatn&#253; status";
			else if (lang == 10 )	messageHR="Neplatn&#253; stav";
			else if (lang == 11 )	messageHR="Sesiune invalid&#227;, da&#254;i mai &#238;nt&#226;i comanda 'ini&#254;iere solicitare'";
			else if (lang == 12 )	messageHR="invalid session status";
			else if (lang == 13 )	messageHR="invalid session status";
			else					messageHR="invalid session status";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_UNSUPPORTED_DEVICE_COMMAND )
	{
			// The blank line after the lang 4 case does not end the chain. The next else-if still
			// attaches to the preceding if, so lang 5 and later are tested as usual.
			// ErrorText(308, 20) returns "unsupported device control command".
			if (lang == 2 )	 		messageHR="Das angegebene Device-Control Kommando wird nicht unterst&#252;tzt";
			else if (lang == 3 )	messageHR="La commande de contr&#244;le du dispositif indiqu&#233;e n'est pas support&#233;e";
			else if (lang == 4 )	messageHR="Comando non gestito dal dispositivo";

			else if (lang == 5 )	messageHR="Podane polecenie kontroli urz&#177;dzenia jest nieobs&#179;ugiwane";
			else if (lang == 6 )	messageHR="A megadott eszk&#246;zvez&#233;rl&#233;si utas&#237;t&#225;s nem t&#225;mogatott";
			else if (lang == 7 )	messageHR="Izvedba postopka ni podprta";
			else if (lang == 8 )	messageHR="Navedeni ure&#240;aj za upravljanje nije podr&#190;an";
			else if (lang == 9 )	messageHR="Zadan&#253; Device-Control p&#248;&#237;kaz nebyl akceptov&#225;n";
			else if (lang == 10 )	messageHR="Uveden&#253; pr&#237;kaz Device-Control sa nepodporuje";
			else if (lang == 11 )	messageHR="Comanda nu poate fi sus&#254;inut&#227;";
			else if (lang == 12 )	messageHR="unsupported device control command";
			else if (lang == 13 )	messageHR="unsupported device control command";
			else					messageHR="unsupported device control command";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_GENERIC_DRIVER_ERROR )
	{
			// This branch has the same blank line inside its lang chain, with no effect on
			// matching. ErrorText(400, 1) gives "general driver error".
			if (lang == 2 )	 		messageHR="Allgemeiner Treiberfehler";
			else if (lang == 3 )	messageHR="Erreur g&#233;n&#233;rique du pilote";
			else if (lang == 4 )	messageHR="Errore generico del driver";

			else if (lang == 5 )	messageHR="Og&#243;lny b&#179;&#177;d sterownika";
			else if (lang == 6 )	messageHR="&#193;ltal&#225;nos eszk&#246;zmeghajt&#243; hiba";
			else if (lang == 7 )	messageHR="Splo&#185;na napaka gonilnika";
			else if (lang == 8 )	messageHR="Op&#230;a gre&#185;ka pogonskog ure&#240;aja";
			else if (lang == 9 )	messageHR="V&#185;eobecn&#225; chyba v zad&#225;n&#237;";
			else if (lang == 10 )	messageHR="V&#185;eobecn&#225; chyba ovl&#225;da&#232;ov";
			else if (lang == 11 )	messageHR="Eroare general&#227; la driver";
			else if (lang == 12 )	messageHR="general driver error";
			else if (lang == 13 )	messageHR="general driver error";
			else					messageHR="general driver error";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_APPLICATION_TIMEOUT )
	{
			// ErrorText(401, 3) returns the lang 3 text. Lang 12, 13 and any other value return
			// "timeout on the application level".
			if (lang == 2 )	 		messageHR="Zeit&#252;berlauf auf Anwendungsebene";
			else if (lang == 3 )	messageHR="Time-out au niveau de l'application";
			else if (lang == 4 )	messageHR="Timeout di applicazione";
			else if (lang == 5 )	messageHR="Przekroczenie czasu w warstwie aplikacji";
			else if (lang == 6 )	messageHR="Id&#245;t&#250;ll&#233;p&#233;s az alkalmas szintj&#233;n";
			else if (lang == 7 )	messageHR="Povpra&#185;evanje prekinjeno";
			else if (lang == 8 )	messageHR="Vremenski prekid razina primjene";
			else if (lang == 9 )	messageHR="P&#248;ekro&#232;en&#237; &#232;asu k transakci";
			else if (lang == 10 )	messageHR="Uplynutie &#232;asu na &#250;rovni aplik&#225;cie";
			else if (lang == 11 )	messageHR="&#206;ntrerupere aplica&#254;ie";
			else if (lang == 12 )	messageHR="timeout on the application level";
			else if (lang == 13 )	messageHR="timeout on the application level";
			else					messageHR="timeout on the application level";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_RECORD_SIZE )
	{
			// Matches 402. The fallback is "invalid record size", kept apart from 403's "invalid
			// record".
			if (lang == 2 )	 		messageHR="Ung&#252;ltige Recordgr&#246;sse";
			else if (lang == 3 )	messageHR="La dimension de l'enregistrement n'est pas valable";
			else if (lang == 4 )	messageHR="Dimensione del record non valida";
			else if (lang == 5 )	messageHR="Niepoprawna wielko&#182;&#230; zbioru danych";
			else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen rekordm&#233;ret";
			else if (lang == 7 )	messageHR="Neveljavna velikost zapisa";
			else if (lang == 8 )	messageHR="Nevaljana veli&#232;ina zapisa";
			else if (lang == 9 )	messageHR="Neplatn&#225; velikost z&#225;znamu";
			else if (lang == 10 )	messageHR="Neplatn&#225; ve&#181;kos&#187; z&#225;znamu";
			else if (lang == 11 )	messageHR="Dimensiune &#238;nregistrare invalid&#227;";
			else if (lang == 12 )	messageHR="invalid record size";
			else if (lang == 13 )	messageHR="invalid record size";
			else					messageHR="invalid record size";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_RECORD )
	{
			// For 403, the lang 9 text is not the same string as the lang 10 text. The fallback is
			// "invalid record".
			if (lang == 2 )	 		messageHR="Ung&#252;ltiger Record";
			else if (lang == 3 )	messageHR="Enregistrement pas valable";
			else if (lang == 4 )	messageHR="Record non valido";
			else if (lang == 5 )	messageHR="Niepoprawny zbi&#243;r danych";
			else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen rekord";
			else if (lang == 7 )	messageHR="Neveljaven zapis";
			else if (lang == 8 )	messageHR="Nevaljani zapis";
			else if (lang == 9 )	messageHR="Neplatn&#225; velikost";
			else if (lang == 10 )	messageHR="Neplatn&#253; z&#225;znam";
			else if (lang == 11 )	messageHR="&#206;nregistrare invalid&#227;";
			else if (lang == 12 )	messageHR="invalid record";
			else if (lang == 13 )	messageHR="invalid record";
			else					messageHR="invalid record";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NOT_ABORTED )
	{
			// ErrorText(404, 5) returns the lang 5 text. Values outside 2 to 13 yield "operation
			// not aborted".
			if (lang == 2 )	 		messageHR="Die Operation wurde nicht abgebrochen";
			else if (lang == 3 )	messageHR="L'op&#233;ration est encore en cours";
			else if (lang == 4 )	messageHR="Operazione non interrotta";
			else if (lang == 5 )	messageHR="Operacja nie zosta&#179;a anulowana";
			else if (lang == 6 )	messageHR="A m&#251;velet nem szakadt meg";
			else if (lang == 7 )	messageHR="Postopek ni prekinjen";
			else if (lang == 8 )	messageHR="Operacija nije bila prekinuta";
			else if (lang == 9 )	messageHR="V&#253;kon nebyl p&#248;eru&#185;en";
			else if (lang == 10 )	messageHR="Oper&#225;cia nebola zru&#185;en&#225;";
			else if (lang == 11 )	messageHR="Opera&#254;iunea nu a fost abandonat&#227;";
			else if (lang == 12 )	messageHR="operation not aborted";
			else if (lang == 13 )	messageHR="operation not aborted";
			else					messageHR="operation not aborted";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_ABORTED )
	{
			// The counterpart of the previous branch. ErrorText(405, 1) returns "operation
			// aborted".
			if (lang == 2 )	 		messageHR="Die Operation wurde abgebrochen";
			else if (lang == 3 )	messageHR="L'op&#233;ration a &#233;t&#233; interrompue";
			else if (lang == 4 )	messageHR="Operazione interrotta";
			else if (lang == 5 )	messageHR="Operacja zosta&#179;a anulowana";
			else if (lang == 6 )	messageHR="A m&#251;velet megszakadt";
			else if (lang == 7 )	messageHR="Postopek prekinjen";
			else if (lang == 8 )	messageHR="Operacija je bila prekinuta";
			else if (lang == 9 )	messageHR="V&#253;kon byl p&#248;eru&#185;en";
			else if (lang == 10 )	messageHR="Oper&#225;cia bola zru&#185;en&#225;";
			else if (lang == 11 )	messageHR="Opera&#254;iunea a fost abandonat&#227;";
			else if (lang == 12 )	messageHR="operation aborted";
			else if (lang == 13 )	messageHR="operation aborted";
			else					messageHR="operation aborted";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_FORMAT )
	{
			// In this branch, lang 9 and lang 10 map to the identical string. The fallback is
			// "invalid format".
			if (lang == 2 )	 		messageHR="Ung&#252;ltiges Format";
			else if (lang == 3 )	messageHR="Format pas valable";
			else if (lang == 4 )	messageHR="Formato non valido";
			else if (lang == 5 )	messageHR="Niepoprawny format";
			else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen form&#225;tum";
			else if (lang == 7 )	messageHR="Napaka pri povpra&#185;evanju";
			else if (lang == 8 )	messageHR="Neispravan oblik";
			else if (lang == 9 )	messageHR="Neplatn&#253; form&#225;t";
			else if (lang == 10 )	messageHR="Neplatn&#253; form&#225;t";
			else if (lang == 11 )	messageHR="Format invalid";
			else if (lang == 12 )	messageHR="invalid format";
			else if (lang == 13 )	messageHR="invalid format";
			else					messageHR="invalid format";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_UNSUPPORTED_CURRENCY )
	{
			// ErrorText(407, 0) returns "currency entered is not supported".
			if (lang == 2 )	 		messageHR="Die angegebene W&#228;hrung wird nicht unterst&#252;tzt";
			else if (lang == 3 )	messageHR="La devise indiqu&#233;e n'est pas support&#233;e";
			else if (lang == 4 )	messageHR="Valuta non supportata";
			else if (lang == 5 )	messageHR="Podana waluta nie jest obs&#179;ugiwana";
			else if (lang == 6 )	messageHR="A megadott p&#233;nznem nem t&#225;mogatott";
			else if (lang == 7 )	messageHR="Neveljavna valuta";
			else if (lang == 8 )	messageHR="Navedena valuta nije podr&#190;ana";
			else if (lang == 9 )	messageHR="Zadan&#225; m&#236;na nebyla akceptov&#225;na";
			else if (lang == 10 )	messageHR="Uveden&#225; mena sa nepodporuje";
			else if (lang == 11 )	messageHR="Moneda nu este sus&#254;inut&#227;";
			else if (lang == 12 )	messageHR="currency entered is not supported";
			else if (lang == 13 )	messageHR="currency entered is not supported";
			else					messageHR="currency entered is not supported";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_DRIVER_BUSY )
	{
			// For 408, the fallback "busy with another operation" names no subject. Lang 2 and
			// lang 10 are also the only texts in this branch that start in lower case.
			if (lang == 2 )	 		messageHR="mit anderer Operation besch&#228;ftigt";
			else if (lang == 3 )	messageHR="Occup&#233; par une autre application";
			else if (lang == 4 )	messageHR="Il driver &#232; occupato con un'altra operazione";
			else if (lang == 5 )	messageHR="Jest zaj&#234;ty wykonywaniem innej operacji";
			else if (lang == 6 )	messageHR="M&#225;sik m&#251;velettel elfoglalt";
			else if (lang == 7 )	messageHR="Stre&#190;nik zaseden";
			else if (lang == 8 )	messageHR="Bavi se s drugom operacijom";
			else if (lang == 9 )	messageHR="Zam&#236;stn&#225;n jin&#253;mi v&#253;kony";
			else if (lang == 10 )	messageHR="zanepr&#225;zdnen&#225; s inou oper&#225;ciou";
			else if (lang == 11 )	messageHR="Ocupat cu alt&#227; opera&#254;iune";
			else if (lang == 12 )	messageHR="busy with another operation";
			else if (lang == 13 )	messageHR="busy with another operation";
			else					messageHR="busy with another operation";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_JOURNAL_ACCESS )
	{
			// ErrorText(409, 12) returns "journal access failed". The same string comes back for
			// lang 13 and for any value outside 2 to 13.
			if (lang == 2 )	 		messageHR="Journalzugriff fehlgeschlagen";
			else if (lang == 3 )	messageHR="L'acc&#232;s au journal a &#233;chou&#233;";
			else if (lang == 4 )	messageHR="Accesso al giornale fallito";
			else if (lang == 5 )	messageHR="Dost&#234;p do dziennika nieudany";
			else if (lang == 6 )	messageHR="Napl&#243;hozz&#225;f&#233;r&#233;s sikertelen";
			else if (lang == 7 )	messageHR="Napaka pri poro&#232;ilu";
			else if (lang == 8 )	messageHR="Nije uspjeo pristup &#232;asopisu";
			else if (lang == 9 )	messageHR="Chybn&#233; zad&#225;n&#237; k p&#248;&#237;stupu na &#250;&#232;etn&#237; knihu";
			else if (lang == 10 )	messageHR="Pr&#237;stup &#190;urn&#225;lu sa nepodaril";
			else if (lang == 11 )	messageHR="Accesul la extrasul de cont e&#186;uat";
			else if (lang == 12 )	messageHR="journal access failed";
			else if (lang == 13 )	messageHR="journal access failed";
			else					messageHR="journal access failed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CLOSE_SHIFT )
	{
			// For 410, the fallback "close shift" is an instruction. Compare the "shift closed"
			// texts for 504 and 607.
			if (lang == 2 )	 		messageHR="Schicht schliessen";
			else if (lang == 3 )	messageHR="Fermer le tour";
			else if (lang == 4 )	messageHR="Chiudi il turno";
			else if (lang == 5 )	messageHR="Zamknij warstw&#234;";
			else if (lang == 6 )	messageHR="M&#251;szak lez&#225;r&#225;sa";
			else if (lang == 7 )	messageHR="Zaklju&#232;ite izmeno";
			else if (lang == 8 )	messageHR="Smjenu zatvoriti";
			else if (lang == 9 )	messageHR="Ukon&#232;it sezen&#237;";
			else if (lang == 10 )	messageHR="Smenu uzavrie&#187;";
			else if (lang == 11 )	messageHR="&#206;nchide&#254;i sesiunea";
			else if (lang == 12 )	messageHR="close shift";
			else if (lang == 13 )	messageHR="close shift";
			else					messageHR="close shift";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_ECR_TIMEOUT )
	{
			// For 411, the lang 7 text is much shorter than the other localized entries. The
			// fallback is "the ECR system did not reply to a message in the given time".
			if (lang == 2 )	 		messageHR="Das ECR system hat eine Meldung innerhalb der vorgeschriebenen Zeit nicht beantwortet";
			else if (lang == 3 )	messageHR="Le syst&#232;me ECR n'a pas r&#233;pondu au message dans les d&#233;lais";
			else if (lang == 4 )	messageHR="Il sistema ECR non ha riconosciuto un messaggio nel tempo previsto";
			else if (lang == 5 )	messageHR="System ECR nie odpowiedzia&#179; na komunikat w zadanym czasie";
			else if (lang == 6 )	messageHR="Az ECR rendszer az &#252;zenetre nem v&#225;laszolt az el&#245;&#237;rt id&#245;n bel&#252;l";
			else if (lang == 7 )	messageHR="&#200;asovna omejitev blagajne";
			else if (lang == 8 )	messageHR="ECR sustav nije dao odgovor za jednu poruku u predvi&#240;enom vremenu";
			else if (lang == 9 )	messageHR="ECR syst&#233;m neodpov&#236;d&#236;l v p&#248;edepsan&#233;m &#232;ase";
			else if (lang == 10 )	messageHR="Syst&#233;m ECR nezodpovedal hl&#225;senie v priebehu predp&#237;sanej doby";
			else if (lang == 11 )	messageHR="Sistemul ECR nu a r&#227;spuns la un mesaj &#238;n timpul prev&#227;zut";
			else if (lang == 12 )	messageHR="the ECR system did not reply to a message in the given time";
			else if (lang == 13 )	messageHR="the ECR system did not reply to a message in the given time";
			else					messageHR="the ECR system did not reply to a message in the given time";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_UNKNOWN_ERROR )
	{
			// Here lang 12 and 13 return "general error", but other unlisted values return
			// "unknown error". ErrorText(420, 12) therefore gives "general error", while
			// ErrorText(420, 14) gives "unknown error", the same as an unmapped code.
			if (lang == 2 )	 		messageHR="Unbekannter Fehler";
			else if (lang == 3 )	messageHR="Erreur g&#233;n&#233;rique";
			else if (lang == 4 )	messageHR="Errore generico";
			else if (lang == 5 )	messageHR="Og&#243;lny b&#179;&#177;d";
			else if (lang == 6 )	messageHR="&#193;ltal&#225;nos hiba";
			else if (lang == 7 )	messageHR="Splo&#185;na napaka";
			else if (lang == 8 )	messageHR="Op&#230;a gre&#185;ka";
			else if (lang == 9 )	messageHR="V&#185;eobecn&#225; chyba";
			else if (lang == 10 )	messageHR="V&#185;eobecn&#225; chyba";
			else if (lang == 11 )	messageHR="Eroare general&#227;";
			else if (lang == 12 )	messageHR="general error";
			else if (lang == 13 )	messageHR="general error";
			else					messageHR="unknown error";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CLIENT_NOT_READY )
	{
			// ErrorText(501, 1) returns "customer not ready". 502 has no branch, so the next test
			// is for 503.
			if (lang == 2 )	 		messageHR="Kunde nicht bereit";
			else if (lang == 3 )	messageHR="Client pas pr&#234;t";
			else if (lang == 4 )	messageHR="Utente non pronto";
			else if (lang == 5 )	messageHR="Klient nie jest gotowy";
			else if (lang == 6 )	messageHR="Az &#252;gyf&#233;l nem &#225;ll k&#233;szen";
			else if (lang == 7 )	messageHR="Stranka ni pripravljena";
			else if (lang == 8 )	messageHR="Klijent nije spreman";
			else if (lang == 9 )	messageHR="Z&#225;kazn&#237;k nen&#237; p&#248;ichyst&#225;n";
			else if (lang == 10 )	messageHR="Z&#225;kazn&#237;k nepripraven&#253;";
			else if (lang == 11 )	messageHR="Clientul nu este preg&#227;tit";
			else if (lang == 12 )	messageHR="customer not ready";
			else if (lang == 13 )	messageHR="customer not ready";
			else					messageHR="customer not ready";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CARD_REMOVED )
	{
			// For 503, ErrorText(503, 99) returns "card removed". 519 is handled elsewhere with
			// the text "ICC no card".
			if (lang == 2 )	 		messageHR="Karte entfernt";
			else if (lang == 3 )	messageHR="Carte retir&#233;e";
			else if (lang == 4 )	messageHR="Carta rimossa";
			else if (lang == 5 )	messageHR="Karta wyj&#234;ta";
			else if (lang == 6 )	messageHR="K&#225;rtya elt&#225;vol&#237;tva";
			else if (lang == 7 )	messageHR="Kartica odstranjena";
			else if (lang == 8 )	messageHR="Kartica je uklonjena";
			else if (lang == 9 )	messageHR="Karta odstran&#236;na";
			else if (lang == 10 )	messageHR="Karta odstr&#225;nen&#225;";
			else if (lang == 11 )	messageHR="Card &#238;ndep&#227;rtat";
			else if (lang == 12 )	messageHR="card removed";
			else if (lang == 13 )	messageHR="card removed";
			else					messageHR="card removed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_SHIFT_CLOSED )
	{
			// ErrorText(504, 1) returns "shift closed". The 607 branch returns the same fallback,
			// and its localized texts largely repeat these.
			if (lang == 2 )	 		messageHR="Schicht geschlossen";
			else if (lang == 3 )	messageHR="Tour ferm&#233;";
			else if (lang == 4 )	messageHR="Turno chiuso";
			else if (lang == 5 )	messageHR="Warstwa zamkni&#234;ta";
			else if (lang == 6 )	messageHR="M&#251;szak lez&#225;rva";
			else if (lang == 7 )	messageHR="Izmena zaklju&#232;ena";
			else if (lang == 8 )	messageHR="Smjena je zatvorena";
			else if (lang == 9 )	messageHR="Sezen&#237; ukon&#232;eno";
			else if (lang == 10 )	messageHR="Smena uzavret&#225;";
			else if (lang == 11 )	messageHR="Sesiune &#238;nchis&#227;";
			else if (lang == 12 )	messageHR="shift closed";
			else if (lang == 13 )	messageHR="shift closed";
			else					messageHR="shift closed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CARD_NOT_REMOVED )
	{
			// For 505, the fallback "remove preceeding card" is returned for lang 12, 13 and every
			// value outside 2 to 13.
			if (lang == 2 )	 		messageHR="letzte Karte entfernen";
			else if (lang == 3 )	messageHR="Retirer la derni&#232;re carte";
			else if (lang == 4 )	messageHR="Rimuovi la carta precedente";
			else if (lang == 5 )	messageHR="Wyjmij ostatni&#177; kart&#234;";
			else if (lang == 6 )	messageHR="Utols&#243; k&#225;rtya elt&#225;vol&#237;tsa";
			else if (lang == 7 )	messageHR="Odstranite prej&#185;njo kartico";
			else if (lang == 8 )	messageHR="Zadnju karticu ukloniti";
			else if (lang == 9 )	messageHR="Odstranit posledn&#237; kartu";
			else if (lang == 10 )	messageHR="posledn&#250; kartu odstr&#225;ni&#187;";
			else if (lang == 11 )	messageHR="&#206;ndep&#227;rta&#254;i cardul precedent";
			else if (lang == 12 )	messageHR="remove preceeding card";
			else if (lang == 13 )	messageHR="remove preceeding card";
			else					messageHR="remove preceeding card";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_TRY_LATER )
	{
			// ErrorText(506, 4) returns the lang 4 text. Unlisted lang values give "try later".
			if (lang == 2 )	 		messageHR="Sp&#228;ter versuchen";
			else if (lang == 3 )	messageHR="Essayer plus tard";
			else if (lang == 4 )	messageHR="Riprovare pi&#249; tardi";
			else if (lang == 5 )	messageHR="Spr&#243;buj p&#243;&#188;niej";
			else if (lang == 6 )	messageHR="K&#233;s&#245;bbi pr&#243;b&#225;lkoz&#225;s";
			else if (lang == 7 )	messageHR="Poskusite kasneje";
			else if (lang == 8 )	messageHR="Kasnije poku&#185;ati";
			else if (lang == 9 )	messageHR="Zkusit pozd&#236;ji";
			else if (lang == 10 )	messageHR="Sk&#250;ste to nesk&#244;r";
			else if (lang == 11 )	messageHR="&#206;ncerca&#254;i mai t&#226;rziu";
			else if (lang == 12 )	messageHR="try later";
			else if (lang == 13 )	messageHR="try later";
			else					messageHR="try later";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AMOUNT_ZERO )
	{
				// The blank line after the lang 4 case leaves the chain intact. ErrorText(507, 0)
				// returns "amount is zero".
				if (lang == 2 )	 		messageHR="Betrag is null";
				else if (lang == 3 )	messageHR="Le montant est z&#233;ro";
				else if (lang == 4 )	messageHR="L'importo &#232; zero";

				else if (lang == 5 )	messageHR="Kwota wynosi zero";
				else if (lang == 6 )	messageHR="Az &#246;sszeg nulla";
				else if (lang == 7 )	messageHR="Znesek ni&#232;";
				else if (lang == 8 )	messageHR="Iznos je ni&#185;tica";
				else if (lang == 9 )	messageHR="&#200;&#225;stka je na nule";
				else if (lang == 10 )	messageHR="&#200;iastka je nulov&#225;";
				else if (lang == 11 )	messageHR="Valoare zero";
				else if (lang == 12 )	messageHR="amount is zero";
				else if (lang == 13 )	messageHR="amount is zero";
				else					messageHR="amount is zero";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NOT_ALLOWED )
	{
				// For 508, every lang from 2 to 11 has a distinct short text. The rest give "not
				// allowed".
				if (lang == 2 )	 		messageHR="Nicht erlaubt";
				else if (lang == 3 )	messageHR="Pas permis";
				else if (lang == 4 )	messageHR="Non permesso";
				else if (lang == 5 )	messageHR="Niedozwolone";
				else if (lang == 6 )	messageHR="Nem megengedett";
				else if (lang == 7 )	messageHR="Ni dovoljeno";
				else if (lang == 8 )	messageHR="Nije dopu&#185;teno";
				else if (lang == 9 )	messageHR="Nedovoleno";
				else if (lang == 10 )	messageHR="Nedovolen&#233;";
				else if (lang == 11 )	messageHR="Nu este permis";
				else if (lang == 12 )	messageHR="not allowed";
				else if (lang == 13 )	messageHR="not allowed";
				else					messageHR="not allowed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_WRONG_CASHIER )
	{
				// In this branch, lang 9 and lang 10 share one string. ErrorText(509, 1) gives
				// "invalid cashier number".
				if (lang == 2 )	 		messageHR="Ung&#252;ltige Kassierernummer";
				else if (lang == 3 )	messageHR="Num&#233;ro de caissier pas valable";
				else if (lang == 4 )	messageHR="Numero cassiere non valido";
				else if (lang == 5 )	messageHR="Niepoprawny numer kasjera";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen p&#233;nzt&#225;ros-sz&#225;m";
				else if (lang == 7 )	messageHR="Napa&#232;en blagajnik";
				else if (lang == 8 )	messageHR="Neispravan broj blagajnika";
				else if (lang == 9 )	messageHR="Neplatn&#233; &#232;&#237;slo pokladn&#237;ka";
				else if (lang == 10 )	messageHR="Neplatn&#233; &#232;&#237;slo pokladn&#237;ka";
				else if (lang == 11 )	messageHR="Num&#227;r identificare casier invalid";
				else if (lang == 12 )	messageHR="invalid cashier number";
				else if (lang == 13 )	messageHR="invalid cashier number";
				else					messageHR="invalid cashier number";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_WRONG_ECRID )
	{
				// ErrorText(510, 13) returns "invalid ECR ID", the same as the fallback.
				if (lang == 2 )	 		messageHR="Ung&#252;ltige ECR ID";
				else if (lang == 3 )	messageHR="Num&#233;ro ECR pas valable";
				else if (lang == 4 )	messageHR="ID ECR non valido";
				else if (lang == 5 )	messageHR="Niepoprawny nr ident. ECR";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen ECR azonos&#237;t&#243;";
				else if (lang == 7 )	messageHR="Napa&#232;na &#185;t. blagajne";
				else if (lang == 8 )	messageHR="Neispravan ECR id";
				else if (lang == 9 )	messageHR="Neplatn&#225; ECR identifikace";
				else if (lang == 10 )	messageHR="Neplatn&#233; ECR ID";
				else if (lang == 11 )	messageHR="ID ECR invalid";
				else if (lang == 12 )	messageHR="invalid ECR ID";
				else if (lang == 13 )	messageHR="invalid ECR ID";
				else					messageHR="invalid ECR ID";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_WRONG_PRINTMODE )
	{
				// For 511, the fallback is "invalid print mode". ErrorText(511, 9) returns the
				// lang 9 text instead.
				if (lang == 2 )	 		messageHR="Ung&#252;ltiger Printmodus";
				else if (lang == 3 )	messageHR="Mode d'impression pas valable";
				else if (lang == 4 )	messageHR="Modo stampa non valido";
				else if (lang == 5 )	messageHR="Niepoprawny tryb drukowania";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen nyomtat&#225;si m&#243;d";
				else if (lang == 7 )	messageHR="Napa&#232;en na&#232;in tiskanja";
				else if (lang == 8 )	messageHR="Neispravan na&#232;in &#185;tampanja";
				else if (lang == 9 )	messageHR="Neplatn&#253; Printmodus";
				else if (lang == 10 )	messageHR="Neplatn&#253; re&#190;im tla&#232;e";
				else if (lang == 11 )	messageHR="Mod de printare invalid";
				else if (lang == 12 )	messageHR="invalid print mode";
				else if (lang == 13 )	messageHR="invalid print mode";
				else					messageHR="invalid print mode";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_WRONG_TERMINAL )
	{
				// In this branch, lang 9 and lang 10 map to the same string. The fallback is
				// "invalid terminal".
				if (lang == 2 )	 		messageHR="Ung&#252;ltiges Terminal";
				else if (lang == 3 )	messageHR="Terminal pas valable";
				else if (lang == 4 )	messageHR="Terminale non valido";
				else if (lang == 5 )	messageHR="Niepoprawny terminal";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen termin&#225;l";
				else if (lang == 7 )	messageHR="Napa&#232;en terminal";
				else if (lang == 8 )	messageHR="Neispravan terminal";
				else if (lang == 9 )	messageHR="Neplatn&#253; termin&#225;l";
				else if (lang == 10 )	messageHR="Neplatn&#253; termin&#225;l";
				else if (lang == 11 )	messageHR="Terminal invalid";
				else if (lang == 12 )	messageHR="invalid terminal";
				else if (lang == 13 )	messageHR="invalid terminal";
				else					messageHR="invalid terminal";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NEED_BALANCE )
	{
				// ErrorText(513, 1) returns "carry out daily closing".
				if (lang == 2 )	 		messageHR="Tagesabschluss ausf&#252;hren";
				else if (lang == 3 )	messageHR="Effectuer le bouclement journalier";
				else if (lang == 4 )	messageHR="Eseguire la chiusura giornaliera";
				else if (lang == 5 )	messageHR="Wykonaj zamkni&#234;cie dnia";
				else if (lang == 6 )	messageHR="Napi z&#225;r&#225;s v&#233;grehajt&#225;sa";
				else if (lang == 7 )	messageHR="Potrebna poravnava";
				else if (lang == 8 )	messageHR="Izvesti saldo";
				else if (lang == 9 )	messageHR="Prov&#233;st denn&#237; uz&#225;v&#236;rku";
				else if (lang == 10 )	messageHR="Vykona&#187; denn&#250; uz&#225;vierku";
				else if (lang == 11 )	messageHR="Este necesar&#227; balan&#254;a zilei";
				else if (lang == 12 )	messageHR="carry out daily closing";
				else if (lang == 13 )	messageHR="carry out daily closing";
				else					messageHR="carry out daily closing";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_REQUEST_FAILED )
	{
				// For 514, lang 4 gives a string that the 517 branch also uses for lang 4. The
				// fallback is "request failed".
				if (lang == 2 )	 		messageHR="Anfrage fehlgeschlagen";
				else if (lang == 3 )	messageHR="La requ&#234;te a &#233;chou&#233;";
				else if (lang == 4 )	messageHR="Richiesta fallita";
				else if (lang == 5 )	messageHR="Zapytanie nieudane";
				else if (lang == 6 )	messageHR="Lek&#233;rdez&#233;s sikertelen";
				else if (lang == 7 )	messageHR="Povpra&#185;evanje neuspe&#185;no";
				else if (lang == 8 )	messageHR="Nije uspjeo upit";
				else if (lang == 9 )	messageHR="Dotaz se nezda&#248;il";
				else if (lang == 10 )	messageHR="Dotaz sa nepodaril";
				else if (lang == 11 )	messageHR="Solicitare nereu&#186;it&#227;";
				else if (lang == 12 )	messageHR="request failed";
				else if (lang == 13 )	messageHR="request failed";
				else					messageHR="request failed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_UNSUPPORTED_FUNCTION )
	{
				// ErrorText(515, 0) returns "function not supported". Compare 308 and 818, which
				// have their own texts.
				if (lang == 2 )	 		messageHR="Funktion wird nicht unterst&#252;tzt";
				else if (lang == 3 )	messageHR="Fonction pas support&#233;e";
				else if (lang == 4 )	messageHR="Funzione non supportata";
				else if (lang == 5 )	messageHR="Funkcja nieobs&#179;ugiwana";
				else if (lang == 6 )	messageHR="A funkci&#243; nem t&#225;mogatott";
				else if (lang == 7 )	messageHR="Funkcija ni podprta";
				else if (lang == 8 )	messageHR="Funkcija nije podr&#190;ana";
				else if (lang == 9 )	messageHR="Funkce nejsou syst&#233;mem podpo&#248;eny";
				else if (lang == 10 )	messageHR="Funkcia sa nepodporuje";
				else if (lang == 11 )	messageHR="Func&#254;ia nu este sprijinit&#227;";
				else if (lang == 12 )	messageHR="function not supported";
				else if (lang == 13 )	messageHR="function not supported";
				else					messageHR="function not supported";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_FILL_IN_VOUCHER_ )
	{
				// Matches 516, the constant with the trailing underscore. Its texts largely repeat
				// those of the 614 branch further down, with the fallback "fill in emergency
				// slip".
				if (lang == 2 )	 		messageHR="Notbeleg ausf&#252;llen";
				else if (lang == 3 )	messageHR="Compl&#233;ter le justificatif";
				else if (lang == 4 )	messageHR="Compilare il voucher";
				else if (lang == 5 )	messageHR="Wype&#179;nij dow&#243;d awaryjny";
				else if (lang == 6 )	messageHR="V&#233;szbizonylat kit&#246;lt&#233;se";
				else if (lang == 7 )	messageHR="Izpolnite kupon";
				else if (lang == 8 )	messageHR="Potvrdu za nu&#190;du ispuniti";
				else if (lang == 9 )	messageHR="Vyplnit nouzov&#253; doklad";
				else if (lang == 10 )	messageHR="N&#250;dzov&#253; doklad vyplni&#187;";
				else if (lang == 11 )	messageHR="Completa&#254;i voucher-ul";
				else if (lang == 12 )	messageHR="fill in emergency slip";
				else if (lang == 13 )	messageHR="fill in emergency slip";
				else					messageHR="fill in emergency slip";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_DEVICE_COMMAND_FAILED )
	{
				// For 517, lang 4 returns the same string as 514's lang 4 entry, so with lang 4
				// the two codes give identical text. The fallback is "the control command entry
				// has failed".
				if (lang == 2 )	 		messageHR="Das angegebene Control Kommando ist fehlgeschlagen";
				else if (lang == 3 )	messageHR="La commande de contr&#244;le indiqu&#233;e a &#233;chou&#233;";
				else if (lang == 4 )	messageHR="Richiesta fallita";
				else if (lang == 5 )	messageHR="Podane polecenie kontrolne niepoprawne";
				else if (lang == 6 )	messageHR="A megadott ellen&#245;rz&#245; parancs sikertelen";
				else if (lang == 7 )	messageHR="Krmilni ukaz ni uspel";
				else if (lang == 8 )	messageHR="Nije uspjeo navedeni kontrolni upravlja&#232;ki ure&#240;aj";
				else if (lang == 9 )	messageHR="Zadan&#233; Control Kommando se nezda&#248;ilo";
				else if (lang == 10 )	messageHR="Uveden&#253; pr&#237;kaz Control sa nepodaril";
				else if (lang == 11 )	messageHR="Comanda de control nereu&#186;it&#227;";
				else if (lang == 12 )	messageHR="the control command entry has failed";
				else if (lang == 13 )	messageHR="the control command entry has failed";
				else					messageHR="the control command entry has failed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_ICC_TIMEOUT )
	{
				// ErrorText(518, 1) returns "ICC control command timeout".
				if (lang == 2 )	 		messageHR="ICC-Control Kommando Timeout";
				else if (lang == 3 )	messageHR="Time-out commande contr&#244;le ICC";
				else if (lang == 4 )	messageHR="ICC timeout";
				else if (lang == 5 )	messageHR="Przekroczenie czasu polecenia kontrolnego ICC";
				else if (lang == 6 )	messageHR="ICC-vez&#233;rl&#233;si utas&#237;t&#225;s id&#245;t&#250;ll&#233;p&#233;s";
				else if (lang == 7 )	messageHR="ICC ukaz prekinjen";
				else if (lang == 8 )	messageHR="Vremenski prekid icc kontrolnog upravlja&#232;kog ure&#240;aja";
				else if (lang == 9 )	messageHR="ICC Kommando vypr&#185;ela doba";
				else if (lang == 10 )	messageHR="ICC-Control pr&#237;kaz &#200;asov&#253; limit";
				else if (lang == 11 )	messageHR="Comanda ICC &#238;ntrerupt&#227;";
				else if (lang == 12 )	messageHR="ICC control command timeout";
				else if (lang == 13 )	messageHR="ICC control command timeout";
				else					messageHR="ICC control command timeout";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_ICC_CARD_IS_REMOVED )
	{
				// For 519, every lang text names the ICC. The fallback is "ICC no card".
				if (lang == 2 )	 		messageHR="ICC keine Karte";
				else if (lang == 3 )	messageHR="ICC pas de carte";
				else if (lang == 4 )	messageHR="ICC carta rimossa";
				else if (lang == 5 )	messageHR="ICC - brak karty";
				else if (lang == 6 )	messageHR="ICC nincs k&#225;rtya";
				else if (lang == 7 )	messageHR="ICC ni kartice";
				else if (lang == 8 )	messageHR="Icc nema kartice";
				else if (lang == 9 )	messageHR="ICC chyb&#237; karta";
				else if (lang == 10 )	messageHR="ICC &#190;iadna karta";
				else if (lang == 11 )	messageHR="ICC lips&#227; card";
				else if (lang == 12 )	messageHR="ICC no card";
				else if (lang == 13 )	messageHR="ICC no card";
				else					messageHR="ICC no card";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_FORMAT_TRM_REPLY )
	{
				// ErrorText(520, 12) returns "invalid format in reply". The 406 and 702 branches
				// return different texts.
				if (lang == 2 )	 		messageHR="Ung&#252;ltiges Format in Reply";
				else if (lang == 3 )	messageHR="Format de r&#233;ponse incorrect";
				else if (lang == 4 )	messageHR="Formato non valido in reply";
				else if (lang == 5 )	messageHR="Niepoprawny format w odpowiedzi";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen v&#225;lasz-form&#225;tum";
				else if (lang == 7 )	messageHR="Napaka formata v odgovoru";
				else if (lang == 8 )	messageHR="Neispravan oblik u odgovoru";
				else if (lang == 9 )	messageHR="Neplatn&#253; form&#225;t v Reply";
				else if (lang == 10 )	messageHR="Neplatn&#253; form&#225;t v odpovedi";
				else if (lang == 11 )	messageHR="Format de r&#227;spuns invalid";
				else if (lang == 12 )	messageHR="invalid format in reply";
				else if (lang == 13 )	messageHR="invalid format in reply";
				else					messageHR="invalid format in reply";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_TRM_BUSY )
	{
				// For 521, unlisted lang values give "terminal is busy".
				if (lang == 2 )	 		messageHR="Das Terminal ist besch&#228;ftigt";
				else if (lang == 3 )	messageHR="Le terminal est occup&#233;";
				else if (lang == 4 )	messageHR="Terminale occupato";
				else if (lang == 5 )	messageHR="Terminal jest zaj&#234;ty";
				else if (lang == 6 )	messageHR="A termin&#225;l elfoglalt";
				else if (lang == 7 )	messageHR="Terminal zaseden";
				else if (lang == 8 )	messageHR="Terminal je zauzet";
				else if (lang == 9 )	messageHR="Termin&#225;l obsazen";
				else if (lang == 10 )	messageHR="Termin&#225;l je zanepr&#225;zdnen&#253;";
				else if (lang == 11 )	messageHR="Terminalul este ocupat";
				else if (lang == 12 )	messageHR="terminal is busy";
				else if (lang == 13 )	messageHR="terminal is busy";
				else					messageHR="terminal is busy";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_FAILED )
	{
				// The first 6xx branch. ErrorText(600, 1) returns "authorization rejected", and
				// several of its localized texts equal those of the 620 branch.
				if (lang == 2 )	 		messageHR="Autorisation abgelehnt";
				else if (lang == 3 )	messageHR="Autorisation refus&#233;e";
				else if (lang == 4 )	messageHR="Autorizzazione fallita";
				else if (lang == 5 )	messageHR="Autoryzacja odrzucona";
				else if (lang == 6 )	messageHR="J&#243;v&#225;hagy&#225;s elutas&#237;tva";
				else if (lang == 7 )	messageHR="Avtorizacija neuspe&#185;na";
				else if (lang == 8 )	messageHR="Autorizacija je odbijena";
				else if (lang == 9 )	messageHR="Autorizace zam&#237;tnuta";
				else if (lang == 10 )	messageHR="Autoriz&#225;cia zamietnut&#225;";
				else if (lang == 11 )	messageHR="Autorizare nereu&#186;it&#227;";
				else if (lang == 12 )	messageHR="authorization rejected";
				else if (lang == 13 )	messageHR="authorization rejected";
				else					messageHR="authorization rejected";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_DENIED )
	{
				// Every text in this branch carries a simulation-version note, apart from lang 7.
				// ErrorText(601, 0) returns "authorization denied (simulation version)".
				if (lang == 2 )	 		messageHR="Autorisation abgelehnt (Simulation Version)";
				else if (lang == 3 )	messageHR="Autorisation refus&#233;e (version simulation)";
				else if (lang == 4 )	messageHR="Autorizazzione rifiutata (Simulation Version)";
				else if (lang == 5 )	messageHR="Autoryzacja odrzucona (symulacja wersji)";
				else if (lang == 6 )	messageHR="J&#243;v&#225;hagy&#225;s elutas&#237;tva (szimul&#225;ci&#243;s verzi&#243;)";
				else if (lang == 7 )	messageHR="Avtorizacija zavrnjena";
				else if (lang == 8 )	messageHR="Autorizacija je odbijena (simultana verzija)";
				else if (lang == 9 )	messageHR="Autorizace zam&#237;tnuta (Simulation Version)";
				else if (lang == 10 )	messageHR="Autoriz&#225;cia zamietnut&#225; (Simul&#225;cia Verzia)";
				else if (lang == 11 )	messageHR="Autorizare respins&#227; (versiunea simulat&#227;)";
				else if (lang == 12 )	messageHR="authorization denied (simulation version)";
				else if (lang == 13 )	messageHR="authorization denied (simulation version)";
				else					messageHR="authorization denied (simulation version)";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_LIMIT_EXCEEDED )
	{
				// ErrorText(602, 1) returns "limit exceeded". Cash withdrawal limits have their
				// own code, 613, with more specific text.
				if (lang == 2 )	 		messageHR="Limite &#252;berschritten";
				else if (lang == 3 )	messageHR="Limite d&#233;pass&#233;e";
				else if (lang == 4 )	messageHR="Limite superato";
				else if (lang == 5 )	messageHR="Przekroczono limity";
				else if (lang == 6 )	messageHR="Limitek t&#250;ll&#233;pve";
				else if (lang == 7 )	messageHR="Omejitev prese&#190;ena";
				else if (lang == 8 )	messageHR="Limiti su prekora&#232;eni";
				else if (lang == 9 )	messageHR="P&#248;ekro&#232;en&#237; limit&#249;";
				else if (lang == 10 )	messageHR="Limity prekro&#232;en&#233;";
				else if (lang == 11 )	messageHR="Limit&#227; dep&#227;&#186;it&#227;";
				else if (lang == 12 )	messageHR="limit exceeded";
				else if (lang == 13 )	messageHR="limit exceeded";
				else					messageHR="limit exceeded";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_DOUBLE_OPERATION )
	{
				// For 603, the fallback is "duplicate operation".
				if (lang == 2 )	 		messageHR="Doppeloperation";
				else if (lang == 3 )	messageHR="Op&#233;ration double";
				else if (lang == 4 )	messageHR="Doppia operazione";
				else if (lang == 5 )	messageHR="Operacja podw&#243;jna";
				else if (lang == 6 )	messageHR="Dupla m&#251;velet";
				else if (lang == 7 )	messageHR="Dvojni postopek";
				else if (lang == 8 )	messageHR="Dvostruka operacija";
				else if (lang == 9 )	messageHR="Dvojit&#225; operace";
				else if (lang == 10 )	messageHR="Dvojit&#225; oper&#225;cia";
				else if (lang == 11 )	messageHR="Opera&#254;iune dubl&#227;";
				else if (lang == 12 )	messageHR="duplicate operation";
				else if (lang == 13 )	messageHR="duplicate operation";
				else					messageHR="duplicate operation";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CARDHOLDER_ABORT )
	{
				// ErrorText(604, 12) returns "cardholder abort". The same string comes back for
				// lang 13 and for values outside 2 to 13.
				if (lang == 2 )	 		messageHR="Stopp des Kunden";
				else if (lang == 3 )	messageHR="Interruption du client";
				else if (lang == 4 )	messageHR="Interruzione del titolare carta";
				else if (lang == 5 )	messageHR="Zatrzymanie klienta";
				else if (lang == 6 )	messageHR="Le&#225;ll&#237;t&#225;s az &#252;gyf&#233;l &#225;ltal";
				else if (lang == 7 )	messageHR="Prekinitev s strani imetnika kartice";
				else if (lang == 8 )	messageHR="Klijentov stop";
				else if (lang == 9 )	messageHR="Zastaven&#237; z&#225;kazn&#237;kem";
				else if (lang == 10 )	messageHR="Stop z&#225;kazn&#237;kov";
				else if (lang == 11 )	messageHR="Utilizator de card oprit";
				else if (lang == 12 )	messageHR="cardholder abort";
				else if (lang == 13 )	messageHR="cardholder abort";
				else					messageHR="cardholder abort";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CARDHOLDER_TIMEOUT )
	{
				// The blank line after the lang 4 case leaves the chain intact. ErrorText(605, 1)
				// gives "cardholder timeout".
				if (lang == 2 )	 		messageHR="Timeout Kunde";
				else if (lang == 3 )	messageHR="Time-out du client";
				else if (lang == 4 )	messageHR="Timeout del titolare carta";

				else if (lang == 5 )	messageHR="Przekroczenie czasu klienta";
				else if (lang == 6 )	messageHR="&#220;gyf&#233;l id&#245;t&#250;ll&#233;p&#233;s";
				else if (lang == 7 )	messageHR="&#200;asovna omejitev imetnika kartice";
				else if (lang == 8 )	messageHR="Klijentov vremenski prekid";
				else if (lang == 9 )	messageHR="Time out z&#225;kazn&#237;k";
				else if (lang == 10 )	messageHR="&#200;asov&#253; limit Z&#225;kazn&#237;k";
				else if (lang == 11 )	messageHR="Utilizator de card &#238;ntrerupt";
				else if (lang == 12 )	messageHR="cardholder timeout";
				else if (lang == 13 )	messageHR="cardholder timeout";
				else					messageHR="cardholder timeout";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_REVERSAL_INVALID )
	{
				// For 606, the fallback is "invalid reference number, annulation invalid". Most
				// localized texts are long, except the lang 7 text.
				if (lang == 2 )	 		messageHR="Ung&#252;ltige Referenznummer, Storno ung&#252;ltig";
				else if (lang == 3 )	messageHR="Num&#233;ro de r&#233;f&#233;rence pas valable, annulation impossible";
				else if (lang == 4 )	messageHR="Numero di riferimento non valido, storno non possibile";
				else if (lang == 5 )	messageHR="Niepoprawny nr referencyjny, storno niepoprawne";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen referenciasz&#225;m, sztorn&#243; &#233;rv&#233;nytelen";
				else if (lang == 7 )	messageHR="Razveljavitev neveljavna";
				else if (lang == 8 )	messageHR="Nevaljani referentni broj, nevaljan storno";
				else if (lang == 9 )	messageHR="Neplatn&#233; &#232;&#237;slo &#250;daj&#249;, storno neplatn&#233;";
				else if (lang == 10 )	messageHR="Neplatn&#233; referen&#232;n&#233; &#232;&#237;slo, storno neplatn&#233;";
				else if (lang == 11 )	messageHR="Num&#227;r de referin&#254;&#227; invalid, stornare invalid&#227;";
				else if (lang == 12 )	messageHR="invalid reference number, annulation invalid";
				else if (lang == 13 )	messageHR="invalid reference number, annulation invalid";
				else					messageHR="invalid reference number, annulation invalid";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_SHIFT_CLOSED )
	{
				// Matches 607. The texts repeat the 504 branch for almost every lang, so the
				// message shown does not reveal which of the two codes occurred.
				if (lang == 2 )	 		messageHR="Schicht geschlossen";
				else if (lang == 3 )	messageHR="Tour ferm&#233;";
				else if (lang == 4 )	messageHR="Turno chiuso";
				else if (lang == 5 )	messageHR="Warstwa zamkni&#234;ta";
				else if (lang == 6 )	messageHR="M&#251;szak lez&#225;rva";
				else if (lang == 7 )	messageHR="Izmena zaklju&#232;ena";
				else if (lang == 8 )	messageHR="Smjena je zatvoren";
				else if (lang == 9 )	messageHR="Sezen&#237; ukon&#232;eno";
				else if (lang == 10 )	messageHR="Smena uzavret&#225;";
				else if (lang == 11 )	messageHR="Sesiune &#238;nchis&#227;";
				else if (lang == 12 )	messageHR="shift closed";
				else if (lang == 13 )	messageHR="shift closed";
				else					messageHR="shift closed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_UNKNOWN_TRANSACTION )
	{
				// 608 and 609 have no branch, so the chain goes from 607 to 610. ErrorText(610, 1)
				// returns "unknown transaction".
				if (lang == 2 )	 		messageHR="Unbekannte Transaktion";
				else if (lang == 3 )	messageHR="Transaction inconnue";
				else if (lang == 4 )	messageHR="Transazione sconosciuta";
				else if (lang == 5 )	messageHR="Nieznana transakcja";
				else if (lang == 6 )	messageHR="Ismeretlen tranzakci&#243;";
				else if (lang == 7 )	messageHR="Neznana transakcija";
				else if (lang == 8 )	messageHR="Nepoznata transakcija";
				else if (lang == 9 )	messageHR="Nezn&#225;m&#225; transakce";
				else if (lang == 10 )	messageHR="Nezn&#225;ma transakcia";
				else if (lang == 11 )	messageHR="Tranzac&#254;ie necunoscut&#227;";
				else if (lang == 12 )	messageHR="unknown transaction";
				else if (lang == 13 )	messageHR="unknown transaction";
				else					messageHR="unknown transaction";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CASH_OR_OTHER_CARD )
	{
				// For 611, the fallback is "pay with cash or other card".
				if (lang == 2 )	 		messageHR="Bar bezahlen oder andere Karte";
				else if (lang == 3 )	messageHR="Paiement comptant ou avec une autre carte";
				else if (lang == 4 )	messageHR="Pagare a contanti o con un'altra carta";
				else if (lang == 5 )	messageHR="Zap&#179;a&#230; got&#243;wk&#177; lub inn&#177; kart&#177;";
				else if (lang == 6 )	messageHR="K&#233;szp&#233;nzes fizet&#233;s vagy m&#225;sik k&#225;rtya";
				else if (lang == 7 )	messageHR="Gotovina ali druga kartica";
				else if (lang == 8 )	messageHR="Platiti u gotovini ili druge kartice";
				else if (lang == 9 )	messageHR="V&#253;plata v hotovosti, nebo jinou kartu";
				else if (lang == 10 )	messageHR="Plati&#187; v hotovosti alebo in&#225; karta";
				else if (lang == 11 )	messageHR="Achita&#254;i numerar sau utiliza&#254;i alt card";
				else if (lang == 12 )	messageHR="pay with cash or other card";
				else if (lang == 13 )	messageHR="pay with cash or other card";
				else					messageHR="pay with cash or other card";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CASH_PICKUP_REFUSED )
	{
				// ErrorText(612, 0) returns "cash withdrawal not possible".
				if (lang == 2 )	 		messageHR="Barbezug nicht m&#246;glich";
				else if (lang == 3 )	messageHR="Retrait d'esp&#232;ces impossible";
				else if (lang == 4 )	messageHR="Prelievo contanti non possibile";
				else if (lang == 5 )	messageHR="Pobranie got&#243;wki niemo&#191;liwe";
				else if (lang == 6 )	messageHR="K&#233;szp&#233;nzes v&#225;s&#225;rl&#225;s nem lehets&#233;ges";
				else if (lang == 7 )	messageHR="Prevzem denarja zavrnjen";
				else if (lang == 8 )	messageHR="Podizanje gotovine nije mogu&#230;e";
				else if (lang == 9 )	messageHR="V&#253;plata v hotovosti nen&#237; mo&#190;n&#225;";
				else if (lang == 10 )	messageHR="V&#253;ber hotovosti nemo&#190;n&#253;";
				else if (lang == 11 )	messageHR="Retragere numerar refuzat&#227;";
				else if (lang == 12 )	messageHR="cash withdrawal not possible";
				else if (lang == 13 )	messageHR="cash withdrawal not possible";
				else					messageHR="cash withdrawal not possible";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CASH_LIMIT_EXCEEDED )
	{
				// For 613, the fallback is "cash withdrawal limit exceeded", more specific than
				// 602's "limit exceeded".
				if (lang == 2 )	 		messageHR="Limite Barbezug &#252;berschritten";
				else if (lang == 3 )	messageHR="Limite de retrait d'esp&#232;ces d&#233;pass&#233;e";
				else if (lang == 4 )	messageHR="Limite prelievo superato";
				else if (lang == 5 )	messageHR="Przekroczono limit pobrania got&#243;wki";
				else if (lang == 6 )	messageHR="K&#233;szp&#233;nzes v&#225;s&#225;rl&#225;s hat&#225;r&#233;rt&#233;ke t&#250;ll&#233;pve";
				else if (lang == 7 )	messageHR="Gotovinska omejitev prese&#190;ena";
				else if (lang == 8 )	messageHR="Prekora&#232;eni limiti za podizanje gotovine";
				else if (lang == 9 )	messageHR="Limity pro v&#253;platu v hotovosti p&#248;ekro&#232;eny";
				else if (lang == 10 )	messageHR="Limity v&#253;beru hotovosti prekro&#232;en&#233;";
				else if (lang == 11 )	messageHR="Dep&#227;&#186;ire limit&#227; numerar";
				else if (lang == 12 )	messageHR="cash withdrawal limit exceeded";
				else if (lang == 13 )	messageHR="cash withdrawal limit exceeded";
				else					messageHR="cash withdrawal limit exceeded";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_FILL_IN_VOUCHER )
	{
				// Matches 614, the name without the trailing underscore. Apart from the lang 8
				// wording, its texts equal those of the 516 branch.
				if (lang == 2 )	 		messageHR="Notbeleg ausf&#252;llen";
				else if (lang == 3 )	messageHR="Compl&#233;ter le justificatif";
				else if (lang == 4 )	messageHR="Compilare il voucher";
				else if (lang == 5 )	messageHR="Wype&#179;nij dow&#243;d awaryjny";
				else if (lang == 6 )	messageHR="V&#233;szbizonylat kit&#246;lt&#233;se";
				else if (lang == 7 )	messageHR="Izpolnite kupon";
				else if (lang == 8 )	messageHR="Ispuniti potvrdu za nu&#190;du";
				else if (lang == 9 )	messageHR="Vyplnit nouzov&#253; doklad";
				else if (lang == 10 )	messageHR="N&#250;dzov&#253; doklad vyplni&#187;";
				else if (lang == 11 )	messageHR="Completa&#254;i voucher-ul";
				else if (lang == 12 )	messageHR="fill in emergency slip";
				else if (lang == 13 )	messageHR="fill in emergency slip";
				else					messageHR="fill in emergency slip";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CARD_PICKUP )
	{
				// ErrorText(615, 1) returns "confiscate card".
				if (lang == 2 )	 		messageHR="Karte einziehen";
				else if (lang == 3 )	messageHR="Retirer la carte";
				else if (lang == 4 )	messageHR="Ritirare la carta";
				else if (lang == 5 )	messageHR="W&#179;&#243;&#191; kart&#234;";
				else if (lang == 6 )	messageHR="K&#225;rtya bevon&#225;sa";
				else if (lang == 7 )	messageHR="Vzemite kartico";
				else if (lang == 8 )	messageHR="Karticu uvu&#230;i";
				else if (lang == 9 )	messageHR="Vt&#225;hnout kartu";
				else if (lang == 10 )	messageHR="Kartu vtiahnu&#187;";
				else if (lang == 11 )	messageHR="Ridica&#254;i cardul";
				else if (lang == 12 )	messageHR="confiscate card";
				else if (lang == 13 )	messageHR="confiscate card";
				else					messageHR="confiscate card";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_WAIT )
	{
				// For 616, unlisted lang values return "please wait".
				if (lang == 2 )	 		messageHR="Bitte warten";
				else if (lang == 3 )	messageHR="Veuillez patienter s.v.p.";
				else if (lang == 4 )	messageHR="Attendere prego";
				else if (lang == 5 )	messageHR="Prosz&#234; czeka&#230;";
				else if (lang == 6 )	messageHR="K&#233;rj&#252;k, v&#225;rjon";
				else if (lang == 7 )	messageHR="Prosimo po&#232;akajte";
				else if (lang == 8 )	messageHR="Molimo &#232;ekajte";
				else if (lang == 9 )	messageHR="Pros&#237;m &#232;ekejte";
				else if (lang == 10 )	messageHR="&#200;akajte pros&#237;m";
				else if (lang == 11 )	messageHR="Va rug&#227;m a&#186;tepta&#254;i";
				else if (lang == 12 )	messageHR="please wait";
				else if (lang == 13 )	messageHR="please wait";
				else					messageHR="please wait";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_CONTACT_BANK )
	{
				// ErrorText(617, 13) returns "call bank", the same as the fallback.
				if (lang == 2 )	 		messageHR="Bank anrufen";
				else if (lang == 3 )	messageHR="Appeler la banque";
				else if (lang == 4 )	messageHR="Chiamare la banca";
				else if (lang == 5 )	messageHR="Zadzwo&#241; do banku";
				else if (lang == 6 )	messageHR="Bank felh&#237;v&#225;sa";
				else if (lang == 7 )	messageHR="Pokli&#232;ite banko";
				else if (lang == 8 )	messageHR="Nazvati banku";
				else if (lang == 9 )	messageHR="Volat banku";
				else if (lang == 10 )	messageHR="Banku zavola&#187;";
				else if (lang == 11 )	messageHR="Adresa&#254;i-v&#227; b&#227;ncii";
				else if (lang == 12 )	messageHR="call bank";
				else if (lang == 13 )	messageHR="call bank";
				else					messageHR="call bank";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_TRACK_DATA )
	{
				// Only lang 2, 3, 4 and 13 have separate texts here. Lang 5 to 12 and the fallback
				// all return "invalid Track Data". The blank lines between cases do not end the
				// chain. ErrorText(618, 13) returns the lang 13 text, while ErrorText(618, 12)
				// returns "invalid Track Data".
				if (lang == 2 )	 		messageHR="ung&#252;ltige Spurdaten";
				else if (lang == 3 )	messageHR="donn&#233;es de la piste invalides";
				else if (lang == 4 )	messageHR="dati della traccia non validi";
				else if (lang == 5 )	messageHR="invalid Track Data";

				else if (lang == 6 )	messageHR="invalid Track Data";

				else if (lang == 7 )	messageHR="invalid Track Data";

				else if (lang == 8 )	messageHR="invalid Track Data";

				else if (lang == 9 )	messageHR="invalid Track Data";

				else if (lang == 10 )	messageHR="invalid Track Data";

				else if (lang == 11 )	messageHR="invalid Track Data";

				else if (lang == 12 )	messageHR="invalid Track Data";
				else if (lang == 13 )	messageHR="datos no v&#225;lidos de pista";
				else					messageHR="invalid Track Data";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_AUTH_DENIED_MSC )
	{
				// For 620, lang values including 2 and 3 give the same strings as the 600 branch.
				// The fallback is "authorization denied".
				if (lang == 2 )	 		messageHR="Autorisation abgelehnt";
				else if (lang == 3 )	messageHR="Autorisation refus&#233;e";
				else if (lang == 4 )	messageHR="Autorizazzione rifiutata";
				else if (lang == 5 )	messageHR="Autoryzacja odrzucona";
				else if (lang == 6 )	messageHR="J&#243;v&#225;hagy&#225;s elutas&#237;tva";
				else if (lang == 7 )	messageHR="Avtorizacija zavrnjena";
				else if (lang == 8 )	messageHR="Autorizacija odbijena";
				else if (lang == 9 )	messageHR="Autorizace odm&#237;tnuta";
				else if (lang == 10 )	messageHR="Autoriz&#225;cia zamietnut&#225;";
				else if (lang == 11 )	messageHR="Autorizare refuzat&#227;";
				else if (lang == 12 )	messageHR="authorization denied";
				else if (lang == 13 )	messageHR="authorization denied";
				else					messageHR="authorization denied";
	}

	// card expired; this code has no named constant
	else if (ExceptionCode == 621)
	{
				// Only lang 2 has its own text in this branch. Lang 3 through 13 and every other
				// value return "card expired", so ErrorText(621, 5) gives "card expired".
				if (lang == 2 )	 		messageHR="Karte abgelaufen";
				else if (lang == 3 )	messageHR="card expired";
				else if (lang == 4 )	messageHR="card expired";
				else if (lang == 5 )	messageHR="card expired";
				else if (lang == 6 )	messageHR="card expired";
				else if (lang == 7 )	messageHR="card expired";
				else if (lang == 8 )	messageHR="card expired";
				else if (lang == 9 )	messageHR="card expired";
				else if (lang == 10 )	messageHR="card expired";
				else if (lang == 11 )	messageHR="card expired";
				else if (lang == 12 )	messageHR="card expired";
				else if (lang == 13 )	messageHR="card expired";
				else					messageHR="card expired";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_FIELD_OUT_OF_BUFFER )
	{
				// The first 7xx branch. ErrorText(701, 1) returns "invalid field width".
				if (lang == 2 )	 		messageHR="Ung&#252;ltige Feldbreite";
				else if (lang == 3 )	messageHR="Dimension de champ incorrecte";
				else if (lang == 4 )	messageHR="Dimensione campo non valida";
				else if (lang == 5 )	messageHR="Niepoprawna szeroko&#182;&#230; pola";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen mez&#245;sz&#233;less&#233;g";
				else if (lang == 7 )	messageHR="Neveljavno &#185;tevilo polj";
				else if (lang == 8 )	messageHR="Nevaljana &#185;irina polja";
				else if (lang == 9 )	messageHR="Neplatn&#225; &#185;&#237;&#248;ka pol&#237;&#232;ka";
				else if (lang == 10 )	messageHR="Neplatn&#225; &#185;&#237;rka po&#181;a";
				else if (lang == 11 )	messageHR="C&#226;mp invalid";
				else if (lang == 12 )	messageHR="invalid field width";
				else if (lang == 13 )	messageHR="invalid field width";
				else					messageHR="invalid field width";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_FORMAT_ERROR )
	{
				// For 702, the fallback is "format error".
				if (lang == 2 )	 		messageHR="Formatfehler";
				else if (lang == 3 )	messageHR="Erreur de format";
				else if (lang == 4 )	messageHR="Errore di formato";
				else if (lang == 5 )	messageHR="B&#179;&#177;d formatu";
				else if (lang == 6 )	messageHR="Form&#225;tumhiba";
				else if (lang == 7 )	messageHR="Napaka v formatu";
				else if (lang == 8 )	messageHR="Gre&#185;ka u obliku";
				else if (lang == 9 )	messageHR="Chybn&#253; form&#225;t";
				else if (lang == 10 )	messageHR="Chyba form&#225;tu";
				else if (lang == 11 )	messageHR="Eroare de format";
				else if (lang == 12 )	messageHR="format error";
				else if (lang == 13 )	messageHR="format error";
				else					messageHR="format error";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CLIENT_SESSION_BUSY )
	{
				// The first 8xx branch. It matches 801 only, which is separate from 301's
				// session-busy branch. ErrorText(801, 0) returns "client session is busy with
				// another operation".
				if (lang == 2 )	 		messageHR="Die Anwendersitzung ist mit einer anderen Operation besch&#228;ftigt";
				else if (lang == 3 )	messageHR="La session utilisateur est occup&#233;e par une autre op&#233;ration";
				else if (lang == 4 )	messageHR="La sessione utente &#232; occupata con un'altra operazione";
				else if (lang == 5 )	messageHR="W sesji u&#191;ytkownika wykonywana jest inna operacja";
				else if (lang == 6 )	messageHR="A felhaszn&#225;l&#243;i &#252;l&#233;s egy m&#225;sik m&#251;velettel foglalkozik";
				else if (lang == 7 )	messageHR="Client session busy";
				else if (lang == 8 )	messageHR="Sjednica korisnika bavi se s drugom operacijom";
				else if (lang == 9 )	messageHR="Sezen&#237; u&#190;ivatele se zab&#253;v&#225; moment&#225;ln&#236; jin&#253;my &#250;kony";
				else if (lang == 10 )	messageHR="Rel&#225;cia u&#190;&#237;vate&#181;a je zanepr&#225;zdnen&#225; inou oper&#225;ciou";
				else if (lang == 11 )	messageHR="Sesiunea client este ocupat&#227; cu alt&#227; opera&#254;iune";
				else if (lang == 12 )	messageHR="client session is busy with another operation";
				else if (lang == 13 )	messageHR="client session is busy with another operation";
				else					messageHR="client session is busy with another operation";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_EXCEPTION )
	{
				// ErrorText(802, 12) returns "an application error has occured". The same text
				// comes back for 13 and for out-of-range lang.
				if (lang == 2 )	 		messageHR="Ein Ausnahmefehler ist aufgetreten";
				else if (lang == 3 )	messageHR="Erreur exceptionnelle";
				else if (lang == 4 )	messageHR="Si &#232; verificata un'eccezione nell'applicazione";
				else if (lang == 5 )	messageHR="Wyst&#177;pi&#179; b&#179;&#177;d";
				else if (lang == 6 )	messageHR="Kiv&#233;telhiba l&#233;pett fel";
				else if (lang == 7 )	messageHR="Izjema aplikacije";
				else if (lang == 8 )	messageHR="Iznimna gre&#185;ka se dogodila";
				else if (lang == 9 )	messageHR="Projevila se vyj&#237;me&#232;n&#225; chyba";
				else if (lang == 10 )	messageHR="Vyskytla sa v&#253;nimo&#232;n&#225; chyba";
				else if (lang == 11 )	messageHR="A ap&#227;rut o excep&#254;ie &#238;n aplica&#254;ie";
				else if (lang == 12 )	messageHR="an application error has occured";
				else if (lang == 13 )	messageHR="an application error has occured";
				else					messageHR="an application error has occured";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_TIMEOUT )
	{
				// For 803, the fallback is "client session timeout". Lang 7 returns the same text
				// with a capital letter.
				if (lang == 2 )	 		messageHR="Timeout der Anwendersitzung";
				else if (lang == 3 )	messageHR="Time-out de la session utilisateur";
				else if (lang == 4 )	messageHR="Timeout della sessione utente";
				else if (lang == 5 )	messageHR="Przekroczenie czasu sesji u&#191;ytkownika";
				else if (lang == 6 )	messageHR="Felhaszn&#225;l&#243;i &#252;l&#233;s id&#245;t&#250;ll&#233;p&#233;s";
				else if (lang == 7 )	messageHR="Client session timeout";
				else if (lang == 8 )	messageHR="Vremenski prekid sjednice korisnika";
				else if (lang == 9 )	messageHR="Doba pro proveden&#237; operace vypr&#185;ela";
				else if (lang == 10 )	messageHR="&#200;asov&#253; limit rel&#225;cie u&#190;&#237;vate&#181;a";
				else if (lang == 11 )	messageHR="Sesiune client &#238;ntrerupt&#227;";
				else if (lang == 12 )	messageHR="client session timeout";
				else if (lang == 13 )	messageHR="client session timeout";
				else					messageHR="client session timeout";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NOT_PREPARED )
	{
				// ErrorText(804, 1) returns "no transaction is currently prepared to be commited".
				if (lang == 2 )	 		messageHR="Es ist zurzeit keine Transaktion vorbereitet";
				else if (lang == 3 )	messageHR="Aucune transaction n'est pr&#233;par&#233;e actuellement";
				else if (lang == 4 )	messageHR="Non &#232; presente alcuna transazione da confermare";
				else if (lang == 5 )	messageHR="W tej chwili brak przygotowanej transakcji";
				else if (lang == 6 )	messageHR="Jelenleg nincs el&#245;k&#233;sz&#237;tett tranzakci&#243;";
				else if (lang == 7 )	messageHR="Transakcija ni pripravljena";
				else if (lang == 8 )	messageHR="Trenutno nije pripremljena nijedna transakcija";
				else if (lang == 9 )	messageHR="Moment&#225;ln&#236; z&#225;dn&#225; transakce p&#248;ipravena";
				else if (lang == 10 )	messageHR="Moment&#225;lne nie je pripraven&#225; &#190;iadna transakcia";
				else if (lang == 11 )	messageHR="&#206;n acest moment nu se preg&#227;te&#186;te nici o tranzac&#254;ie pentru efectuare";
				else if (lang == 12 )	messageHR="no transaction is currently prepared to be commited";
				else if (lang == 13 )	messageHR="no transaction is currently prepared to be commited";
				else					messageHR="no transaction is currently prepared to be commited";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_SOCKET_ERROR)
	{
				// For 805, the fallback is "connection problem with the driver process". That is
				// not the 103 text.
				if (lang == 2 )	 		messageHR="Verbindungsproblem mit dem Treiberprozess";
				else if (lang == 3 )	messageHR="Probl&#232;me de connexion avec le processus pilote";
				else if (lang == 4 )	messageHR="Errore di connessione al processo Driver";
				else if (lang == 5 )	messageHR="Problem z po&#179;&#177;czeniem z procesem sterownika";
				else if (lang == 6 )	messageHR="Eszk&#246;zmeghajt&#243; folyamat csatlakoz&#225;si hiba";
				else if (lang == 7 )	messageHR="Problem povezave s stre&#190;nikom";
				else if (lang == 8 )	messageHR="Problem u vezi s pogonskim procesom";
				else if (lang == 9 )	messageHR="Problem v ovl&#225;dac&#237;m procesu";
				else if (lang == 10 )	messageHR="Probl&#233;m spojenia s procesom ovl&#225;da&#232;ov";
				else if (lang == 11 )	messageHR="Probleme de conexiune cu serverul";
				else if (lang == 12 )	messageHR="connection problem with the driver process";
				else if (lang == 13 )	messageHR="connection problem with the driver process";
				else					messageHR="connection problem with the driver process";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NO_OPERATION_PENDING )
	{
				// ErrorText(806, 0) returns "no operation is currently pending".
				if (lang == 2 )	 		messageHR="Es ist keine Operation h&#228;ngig";
				else if (lang == 3 )	messageHR="Pas d'op&#233;ration en cours";
				else if (lang == 4 )	messageHR="Non ci sono operazioni in sospeso";
				else if (lang == 5 )	messageHR="W tej chwili brak oczekuj&#177;cej operacji";
				else if (lang == 6 )	messageHR="Jelenleg nincs f&#252;gg&#245;ben l&#233;v&#245; m&#251;velet";
				else if (lang == 7 )	messageHR="Trenutno operacija ne poteka";
				else if (lang == 8 )	messageHR="Nema operacija u toku";
				else if (lang == 9 )	messageHR="Moment&#225;ln&#236; &#190;&#225;dn&#225; transakce neprob&#237;h&#225;";
				else if (lang == 10 )	messageHR="Tu nie je &#190;iadna oper&#225;cia po ruke";
				else if (lang == 11 )	messageHR="Nu exist&#227; nici o opera&#254;iune &#238;n a&#186;teptare";
				else if (lang == 12 )	messageHR="no operation is currently pending";
				else if (lang == 13 )	messageHR="no operation is currently pending";
				else					messageHR="no operation is currently pending";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_STATE_UNEXPECTED )
	{
				// For 807, the fallback is "request not supported in the current state".
				if (lang == 2 )	 		messageHR="Die Anfrage ist in diesem Zustand nicht m&#246;glich";
				else if (lang == 3 )	messageHR="La requ&#234;te ne peut pas &#234;tre execut&#233;e actuellement";
				else if (lang == 4 )	messageHR="La richiesta non &#232; supportata nello stato attuale";
				else if (lang == 5 )	messageHR="Zapytanie w tym stanie jest niemo&#191;liwe";
				else if (lang == 6 )	messageHR="A lek&#233;rdez&#233;s ebben az &#225;llapotban nem lehets&#233;ges";
				else if (lang == 7 )	messageHR="Zahtevki trenutno niso podprti";
				else if (lang == 8 )	messageHR="Upit nije mogu&#230; u ovoj situaciji";
				else if (lang == 9 )	messageHR="Dotaz v tomto stavu nen&#237; mo&#190;no prov&#233;st";
				else if (lang == 10 )	messageHR="Dotaz nie je mo&#190;n&#253; v tomto stave";
				else if (lang == 11 )	messageHR="&#206;n aceast&#227; situa&#254;ie nu este posibil&#227; solicitarea";
				else if (lang == 12 )	messageHR="request not supported in the current state";
				else if (lang == 13 )	messageHR="request not supported in the current state";
				else					messageHR="request not supported in the current state";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_OUT_OF_SINKS )
	{
				// 808 has no branch, so the chain goes from 807 to 809. ErrorText(809, 1) returns
				// "no more sinks available".
				if (lang == 2 )	 		messageHR="Es sind keine weiteren Ereignisquellen verf&#252;gbar";
				else if (lang == 3 )	messageHR="Aucune autre source d'&#233;v&#233;nement n'est disponible";
				else if (lang == 4 )	messageHR="Non sono disponibili altri eventi";
				else if (lang == 5 )	messageHR="Brak innych &#188;r&#243;de&#179; zdarzenia";
				else if (lang == 6 )	messageHR="Nem &#225;ll rendelkez&#233;sre tov&#225;bbi esem&#233;nyforr&#225;s";
				else if (lang == 7 )	messageHR="Ni drugih virov";
				else if (lang == 8 )	messageHR="Nisu raspolo&#190;ivi dalji izvori doga&#240;aja";
				else if (lang == 9 )	messageHR="&#174;&#225;dn&#233; dal&#185;&#237; prameny ud&#225;lost&#237; p&#248;&#237;stupn&#233;";
				else if (lang == 10 )	messageHR="Tu nie s&#250; k dispoz&#237;cii &#190;iadne &#239;al&#185;ie zdroje udalosti";
				else if (lang == 11 )	messageHR="Nu sunt disponibile alte descre&#186;teri";
				else if (lang == 12 )	messageHR="no more sinks available";
				else if (lang == 13 )	messageHR="no more sinks available";
				else					messageHR="no more sinks available";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_SINK )
	{
				// For 810, unlisted lang values return "invalid sink reference".
				if (lang == 2 )	 		messageHR="Ung&#252;ltige Ereigniszielreferenz";
				else if (lang == 3 )	messageHR="R&#233;f&#233;rence du bloc r&#233;cepteur pas valable";
				else if (lang == 4 )	messageHR="Riferimento eventi non valido";
				else if (lang == 5 )	messageHR="Niepoprawne odniesienie do celu zdarzenia";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen esem&#233;nyc&#233;l-hivatkoz&#225;s";
				else if (lang == 7 )	messageHR="Neveljaven vir";
				else if (lang == 8 )	messageHR="Neispravna ciljna referencija doga&#240;aja";
				else if (lang == 9 )	messageHR="Neplatn&#233; reference o ud&#225;lostech";
				else if (lang == 10 )	messageHR="Neplatn&#225; cie&#181;ov&#225; referencia udalosti";
				else if (lang == 11 )	messageHR="Referin&#254;e de descre&#186;tere invalide";
				else if (lang == 12 )	messageHR="invalid sink reference";
				else if (lang == 13 )	messageHR="invalid sink reference";
				else					messageHR="invalid sink reference";
	}
	else if (ExceptionCode == ExceptionCodes.EFT_E_RECEIPT_UNAVAILABLE )
	{
				// ErrorText(811, 13) returns "no receipt data is available".
				if (lang == 2 )	 		messageHR="Es sind keine Belegdaten verf&#252;gbar";
				else if (lang == 3 )	messageHR="Les donn&#233;es relatives au justificatif ne sont pas disponibles";
				else if (lang == 4 )	messageHR="Dati della ricevuta non disponibili";
				else if (lang == 5 )	messageHR="Brak danych potwierdzenia";
				else if (lang == 6 )	messageHR="Nem &#225;llnak rendelkez&#233;sre bizonylat-adatok";
				else if (lang == 7 )	messageHR="Potrdilo ni na voljo";
				else if (lang == 8 )	messageHR="Nisu dostupni podaci potvrde";
				else if (lang == 9 )	messageHR="&#174;&#225;dn&#225; p&#248;&#237;stupn&#225; data k &#250;&#232;etn&#237;m doklad&#249;m";
				else if (lang == 10 )	messageHR="Tu nie s&#250; k dispoz&#237;cii &#190;iadne &#250;daje dokladu";
				else if (lang == 11 )	messageHR="Nu sunt disponibile datele din chitan&#254;&#227;";
				else if (lang == 12 )	messageHR="no receipt data is available";
				else if (lang == 13 )	messageHR="no receipt data is available";
				else					messageHR="no receipt data is available";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_INVALID_ATTRIBUTE_REF )
	{
				// For 812, the fallback is "invalid attribute reference".
				if (lang == 2 )	 		messageHR="Ung&#252;ltige Attributreferenz";
				else if (lang == 3 )	messageHR="R&#233;ferences attribut pas valables";
				else if (lang == 4 )	messageHR="Riferimento attributo non valido";
				else if (lang == 5 )	messageHR="Niepoprawne odniesienie atrybutu";
				else if (lang == 6 )	messageHR="&#201;rv&#233;nytelen attrib&#250;tum-hivatkoz&#225;s";
				else if (lang == 7 )	messageHR="Neveljaven atribut";
				else if (lang == 8 )	messageHR="Neispravna referencija atributa";
				else if (lang == 9 )	messageHR="Neplatn&#225; Attributreferenze";
				else if (lang == 10 )	messageHR="Neplatn&#225; referencia atrib&#250;tu";
				else if (lang == 11 )	messageHR="Atribut de referin&#254;&#227; invalid";
				else if (lang == 12 )	messageHR="invalid attribute reference";
				else if (lang == 13 )	messageHR="invalid attribute reference";
				else					messageHR="invalid attribute reference";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NO_APPLICATION )
	{
				// ErrorText(813, 1) returns "no application information is available".
				if (lang == 2 )	 		messageHR="Es sind keine Anwendungsinformationen verf&#252;gbar";
				else if (lang == 3 )	messageHR="Les informations sur l'application ne sont pas disponibles";
				else if (lang == 4 )	messageHR="Le informazioni sull'applicazione non sono disponibili";
				else if (lang == 5 )	messageHR="Brak informacji o aplikacji";
				else if (lang == 6 )	messageHR="Nem &#225;llnak rendelkez&#233;sre alkalmaz&#225;si inform&#225;ci&#243;k";
				else if (lang == 7 )	messageHR="Informacije o uporabi niso na voljo";
				else if (lang == 8 )	messageHR="Nisu dostupne korisni&#232;ke informacije";
				else if (lang == 9 )	messageHR="&#174;&#225;dn&#233; p&#248;&#237;stupn&#233; u&#190;ivatelsk&#233; informace pro z&#225;kazn&#237;ka";
				else if (lang == 10 )	messageHR="Nie s&#250; k dispoz&#237;cii &#190;iadne inform&#225;cie o aplik&#225;cii";
				else if (lang == 11 )	messageHR="Nu sunt disponibile informa&#254;ii despre aplica&#254;ie";
				else if (lang == 12 )	messageHR="no application information is available";
				else if (lang == 13 )	messageHR="no application information is available";
				else					messageHR="no application information is available";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CLIENT_SOCKET_CLOSED )
	{
				// For 814, the fallback is "client session closed". The 103 and 805 branches
				// return different socket texts.
				if (lang == 2 )	 		messageHR="Anwendersitzung wurde getrennt";
				else if (lang == 3 )	messageHR="La session utilisateur a &#233;t&#233; interrompue";
				else if (lang == 4 )	messageHR="Connessione utente chiusa";
				else if (lang == 5 )	messageHR="Sesja u&#191;ytkownika zosta&#179;a zako&#241;czona";
				else if (lang == 6 )	messageHR="A felhaszn&#225;l&#243;i &#252;l&#233;s megszakadt";
				else if (lang == 7 )	messageHR="Priklju&#232;ek za uporabnika zaprt";
				else if (lang == 8 )	messageHR="Korisni&#232;ka sjednica je iskop&#232;ana";
				else if (lang == 9 )	messageHR="U&#190;ivatelsk&#233; sezen&#237; bylo p&#248;eru&#185;eno";
				else if (lang == 10 )	messageHR="Rel&#225;cia u&#190;&#237;vate&#181;a bola odpojen&#225;";
				else if (lang == 11 )	messageHR="Sesiune client &#238;nchis&#227;";
				else if (lang == 12 )	messageHR="client session closed";
				else if (lang == 13 )	messageHR="client session closed";
				else					messageHR="client session closed";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_CLIENT_NO_CONNECT )
	{
				// ErrorText(815, 0) returns "failed to connect to driver process".
				if (lang == 2 )	 		messageHR="Die Verbindung zum Treiber-Prozess ist fehlgeschlagen";
				else if (lang == 3 )	messageHR="Erreur de connexion au processus pilote";
				else if (lang == 4 )	messageHR="Errore di connessione utente al processo Driver";
				else if (lang == 5 )	messageHR="Po&#179;&#177;czenie z procesem sterownika nieudane";
				else if (lang == 6 )	messageHR="Az eszk&#246;zmeghajt&#243;-folyamathoz t&#246;rt&#233;n&#245; csatlakoz&#225;s sikertelen";
				else if (lang == 7 )	messageHR="Priklju&#232;itev na server neuspe&#185;na";
				else if (lang == 8 )	messageHR="Nije uspjela veza s pogonskim procesom";
				else if (lang == 9 )	messageHR="Spojen&#237; ovl&#225;dac&#237;ho procesu se nezda&#248;ilo";
				else if (lang == 10 )	messageHR="Spojenie k procesu ovl&#225;da&#232;ov sa nepodarilo";
				else if (lang == 11 )	messageHR="Conectarea cu serverul nereu&#186;it&#227;";
				else if (lang == 12 )	messageHR="failed to connect to driver process";
				else if (lang == 13 )	messageHR="failed to connect to driver process";
				else					messageHR="failed to connect to driver process";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NO_DEVICE )
	{
				// For 816, unlisted lang values return "no device information is available".
				if (lang == 2 )	 		messageHR="Es sind keine Ger&#228;teinformationen verf&#252;gbar";
				else if (lang == 3 )	messageHR="Les informations sur le dispositif ne sont pas disponibles";
				else if (lang == 4 )	messageHR="Le informazioni del dispositivo non sono disponibili";
				else if (lang == 5 )	messageHR="Brak informacji o urz&#177;dzeniu";
				else if (lang == 6 )	messageHR="Nem &#225;llnak rendelkez&#233;sre eszk&#246;z-inform&#225;ci&#243;k";
				else if (lang == 7 )	messageHR="Informacije o napravi niso na voljo";
				else if (lang == 8 )	messageHR="Nisu dostupne informacije o ure&#240;aju";
				else if (lang == 9 )	messageHR="&#174;&#225;dn&#233; informace k za&#248;&#237;zen&#237; k dispozici";
				else if (lang == 10 )	messageHR="Nie s&#250; k dispoz&#237;cii &#190;iadne inform&#225;cie o pr&#237;strojoch";
				else if (lang == 11 )	messageHR="Nu sunt disponibile informa&#254;ii despre aparat";
				else if (lang == 12 )	messageHR="no device information is available";
				else if (lang == 13 )	messageHR="no device information is available";
				else					messageHR="no device information is available";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_BUFFER_OVERFLOW )
	{
				// ErrorText(817, 12) returns "buffer overflow".
				if (lang == 2 )	 		messageHR="Puffer&#252;berlauf";
				else if (lang == 3 )	messageHR="d&#233;bordement de la m&#233;moire tampon";
				else if (lang == 4 )	messageHR="Buffer overflow";
				else if (lang == 5 )	messageHR="Przepe&#179;nienie bufora";
				else if (lang == 6 )	messageHR="Puffer t&#250;lcsordul&#225;s";
				else if (lang == 7 )	messageHR="Prekora&#232;itev medpomnilnika";
				else if (lang == 8 )	messageHR="Pretek me&#240;uspremnika";
				else if (lang == 9 )	messageHR="P&#248;epln&#236;n&#237; vyrovn&#225;vac&#237; pam&#236;ti";
				else if (lang == 10 )	messageHR="Preplnenie vyrovn&#225;vacej pam&#228;te";
				else if (lang == 11 )	messageHR="Dep&#227;&#186;ire tampon";
				else if (lang == 12 )	messageHR="buffer overflow";
				else if (lang == 13 )	messageHR="buffer overflow";
				else					messageHR="buffer overflow";
	}

	else if (ExceptionCode == ExceptionCodes.EFT_E_NOT_IMPLEMENTED )
	{
				// The last named branch, with a blank line after the lang 4 case that leaves the
				// chain intact. ErrorText(818, 1) returns "this feature is not implemented". Any
				// code not matched by now goes to the final else.
				if (lang == 2 )	 		messageHR="Diese Funktion ist nicht implementiert";
				else if (lang == 3 )	messageHR="Cette fonction n'est pas encore active";
				else if (lang == 4 )	messageHR="Questa funzione non &#232; implementata";

				else if (lang == 5 )	messageHR="Ta funkcja nie jest zaimplementowana";
				else if (lang == 6 )	messageHR="A funkci&#243; nem implement&#225;lt";
				else if (lang == 7 )	messageHR="Funkcija ni izvedena";
				else if (lang == 8 )	messageHR="Ova funkcija nije provedena";
				else if (lang == 9 )	messageHR="Tato funkce nen&#237; implementov&#225;na";
				else if (lang == 10 )	messageHR="T&#225;to funkcia nie je implementovan&#225;";
				else if (lang == 11 )	messageHR="Aceast&#227; func&#254;ie nu este implementat&#227;";
				else if (lang == 12 )	messageHR="this feature is not implemented";
				else if (lang == 13 )	messageHR="this feature is not implemented";
				else					messageHR="this feature is not implemented";
	}

	else messageHR="unknown error";
	// Exactly one branch has assigned the value by this point. For example, ErrorText(999, 5)
	// fails every comparison, lands in the final else and returns "unknown error" whatever lang
	// is.
	return(messageHR);
	}

}
