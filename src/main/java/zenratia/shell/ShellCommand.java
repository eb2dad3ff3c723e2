/*
 * The contract for shell commands: execute gets the calling shell and the raw argument string and
 * returns a result.
 */
package zenratia.shell;

public interface ShellCommand {
    Object execute( CommandShell shell, String args );
}
