// Simsilica stand-in: working.
package com.simsilica.mod;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;
import com.google.gson.Gson;
import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModManager {
    static Logger log = LoggerFactory.getLogger(ModManager.class);

    private Binding bindings = new Binding();
    private List<String> resourcePacks = new ArrayList<>();
    private List<FileModPack> filePacks = new ArrayList<>();
    private boolean initialized;

    public void loadFromResource( String path ) {
        String url = getClass().getResource(path).toString();
        resourcePacks.add(url);
        if( initialized ) {
            run(url);
        }
    }

    public FileModPack loadModPack( File file ) {
        FileModPack pack = new FileModPack(this, file);
        filePacks.add(pack);
        if( initialized ) {
            pack.reload();
        }
        return pack;
    }

    public void setGlobalBinding( String name, Object value ) {
        bindings.setVariable(name, value);
    }

    public void initialize() {
        initialized = true;
        for( String url : resourcePacks ) {
            run(url);
        }
        for( FileModPack pack : filePacks ) {
            pack.reload();
        }
    }

    public void terminate() {
        initialized = false;
    }

    // Runs the pack's scripts, which lie beside it, and returns their names
    List<String> run( String packUrl ) {
        List<String> scripts = new ArrayList<>();
        try {
            URL url = new URL(packUrl);
            Map pack = new Gson().fromJson(Resources.toString(url, Charsets.UTF_8), Map.class);
            log.info("Running mod pack:" + pack.get("name"));
            if( pack.get("scripts") != null ) {
                scripts.addAll((List<String>)pack.get("scripts"));
            }
            GroovyShell shell = new GroovyShell(bindings);
            for( String script : scripts ) {
                URL scriptUrl = new URL(url, script);
                shell.evaluate(Resources.toString(scriptUrl, Charsets.UTF_8), script);
            }
        } catch( Exception e ) {
            log.error("Error running mod pack:" + packUrl, e);
        }
        return scripts;
    }
}
