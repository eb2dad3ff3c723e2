// Simsilica stand-in: working.
package com.simsilica.mod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileModPack {
    private ModManager modManager;
    private File file;
    private List<File> files = new ArrayList<>();
    private long stamp;

    FileModPack( ModManager modManager, File file ) {
        this.modManager = modManager;
        this.file = file;
    }

    public boolean hasChanged() {
        return stamp() != stamp;
    }

    public void reload() {
        List<File> loaded = new ArrayList<>();
        loaded.add(file);
        for( String script : modManager.run(file.toURI().toString()) ) {
            loaded.add(new File(file.getParentFile(), script));
        }
        files = loaded;
        stamp = stamp();
    }

    // Changes when the pack or one of its scripts is modified
    private long stamp() {
        long sum = 0;
        for( File f : files ) {
            sum += f.lastModified();
        }
        return sum;
    }

    @Override
    public String toString() {
        return "FileModPack[" + file + "]";
    }
}
