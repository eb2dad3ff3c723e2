// Simsilica stand-in: working.
package com.simsilica.net.server;

import com.jme3.network.AbstractMessage;
import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;
import com.jme3.network.serializing.Serializer;
import com.jme3.network.serializing.serializers.FieldSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatHostedService extends AbstractHostedService {
    static Logger log = LoggerFactory.getLogger(ChatHostedService.class);

    private int channel;

    public ChatHostedService( int channel ) {
        this.channel = channel;
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
        Serializer.registerClass(ChatMessage.class, new FieldSerializer());
    }

    public void postMessage( int fromId, String name, String text ) {
        log.info("chat> " + name + ": " + text);
        getServer().broadcast(channel, null, new ChatMessage(fromId, name, text));
    }

    public static class ChatMessage extends AbstractMessage {
        public int fromId;
        public String name;
        public String text;

        public ChatMessage() {
        }

        public ChatMessage( int fromId, String name, String text ) {
            this.fromId = fromId;
            this.name = name;
            this.text = text;
        }
    }
}
