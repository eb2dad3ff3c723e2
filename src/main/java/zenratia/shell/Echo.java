/*
 * A shell command whose result is its argument text, returned unchanged.
 */
package zenratia.shell;

public class Echo implements ShellCommand {
    @Override
    public Object execute( CommandShell shell, String args ) {
        return args;
    }
}
