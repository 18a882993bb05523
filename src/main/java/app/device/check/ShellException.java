/*
 * Checked exception that carries the stderr text of a failed command.
 */
package app.device.check;

public class ShellException extends Exception {

    public ShellException(String msg) {
        super(msg);
    }

}
