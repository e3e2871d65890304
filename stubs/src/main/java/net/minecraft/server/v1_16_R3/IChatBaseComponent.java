// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package net.minecraft.server.v1_16_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The text of a chat component. */
public class IChatBaseComponent {
    final String text;

    IChatBaseComponent(String text) {
        this.text = text;
    }

    public static class ChatSerializer {
        /** Reads a JSON component such as {"text":"…","color":"red"}; JSON is read as YAML. */
        public static IChatBaseComponent a(String json) {
            Map<?, ?> component = new Yaml().load(json);
            return new IChatBaseComponent(String.valueOf(component.get("text")));
        }
    }
}
