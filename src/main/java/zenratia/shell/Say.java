/*
 * A shell command that passes its argument text to the consumer given at construction and returns
 * null, so its effect lies wholly in that consumer.
 */
package zenratia.shell;

import java.util.function.Consumer;

public class Say implements ShellCommand {
    private Consumer<String> target;

    public Say( Consumer<String> target ) {
        this.target = target;
    }

    @Override
    public Object execute( CommandShell shell, String args ) {
        target.accept(args);
        return null;
    }
}
