/*
 * Maps command names to handlers and keeps named values, falling back to a parent shell for names
 * it lacks, so shells form a chain. Lines of text go through execute, which splits off the name,
 * looks it up along the chain and passes this shell itself to the handler.
 */
package zenratia.shell;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class CommandShell {
    private CommandShell parent;
    /**
     * Sorted by name; a local entry hides a parent's command of the same name.
     */
    private Map<String, ShellCommand> commands = new TreeMap<>();
    private Map<String, Object> values = new HashMap<>();

    public CommandShell( CommandShell parent ) {
        this.parent = parent;
    }

    public void addCommand( String name, ShellCommand command ) {
        commands.put(name, command);
    }

    public void put( String name, Object value ) {
        values.put(name, value);
    }

    public ShellCommand getCommand( String name ) {
        ShellCommand command = commands.get(name);
        // The parent is asked only when the name is missing here, so local commands win.
        if( command == null && parent != null ) {
            return parent.getCommand(name);
        }
        return command;
    }

    public Set<String> getCommandNames() {
        // Gathers names from the root down; the TreeSet keeps them sorted and merges duplicates.
        Set<String> names = parent == null ? new TreeSet<>() : parent.getCommandNames();
        names.addAll(commands.keySet());
        return names;
    }

    // The first word names the command, the rest of the line is its argument
    public Object execute( String line ) {
        // The limit of 2 keeps spaces inside the argument: "say  hi there" gives "say" and "hi
        // there".
        String[] parts = line.trim().split("\\s+", 2);
        ShellCommand command = getCommand(parts[0]);
        if( command == null ) {
            throw new IllegalArgumentException("Unknown command:" + parts[0]);
        }
        // A bare command gets an empty argument, not null.
        return command.execute(this, parts.length > 1 ? parts[1] : "");
    }
}
