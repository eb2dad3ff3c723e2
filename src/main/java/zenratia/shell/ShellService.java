package zenratia.shell;

import com.simsilica.es.EntityId;

public class ShellService {
    private CommandShell globalShell = new CommandShell(null);

    public CommandShell getGlobalShell() {
        return globalShell;
    }

    // A shell that also offers the global shell's commands
    public CommandShell createChildShell( EntityId id ) {
        return new CommandShell(globalShell);
    }
}
