package tk.brivaro;

/**
 * base interface for the driver
 */
interface DriverBaseInterface {
}
