/*
 * A shell command whose result is the calling shell's list of command names.
 */
package zenratia.shell;

public class Help implements ShellCommand {
    @Override
    public Object execute( CommandShell shell, String args ) {
        return shell.getCommandNames();
    }
}
