// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

/**
 * A literal or translatable text. A translatable text is looked up in the
 * en_us.json lang files on the class path (assets/NAMESPACE/lang); a missing key shows as the key.
 */
public class MutableComponent implements Component {
    private static final String[] LANG_NAMESPACES = {"minecraft", "eeeabsmobs", "atgmod"};
    private static Map<String, String> language;

    private final String text;
    private final String key;
    private final Object[] args;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** withStyle(ChatFormatting): colours are not shown on the console, so the text is unchanged. */
    public MutableComponent m_130940_(ChatFormatting format) {
        // The format is ignored in this stub, unlike Minecraft, whose withStyle adds the
        // formatting to the component's style before returning it.
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        String template = language().get(key);
        return template == null ? key : format(template);
    }

    /** Fills %s and %N$s with the arguments (components by their text); %% is a percent sign. */
    private String format(String template) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < template.length(); i++) {
            char c = template.charAt(i);
            if (c != '%' || i + 1 >= template.length()) {
                out.append(c);
                continue;
            }
            int j = i + 1;
            while (j < template.length() && Character.isDigit(template.charAt(j))) j++;
            if (template.charAt(i + 1) == '%') {
                out.append('%');
                i++;
            } else if (j > i + 1 && j + 1 < template.length() && template.charAt(j) == '$' && template.charAt(j + 1) == 's') {
                out.append(arg(Integer.parseInt(template.substring(i + 1, j)) - 1));
                i = j + 1;
            } else if (template.charAt(i + 1) == 's') {
                out.append(arg(next++));
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private String arg(int index) {
        if (index < 0 || index >= args.length) return "";
        Object arg = args[index];
        return arg instanceof Component component ? component.getString() : String.valueOf(arg);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            ClassLoader loader = MutableComponent.class.getClassLoader();
            for (String namespace : LANG_NAMESPACES) {
                try {
                    Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (InputStream in = files.nextElement().openStream()) {
                            parseFlatJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), language);
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the " + namespace + " lang file", e);
                }
            }
        }
        return language;
    }

    /** Reads a flat JSON object of string values, as lang files are. */
    private static void parseFlatJson(String json, Map<String, String> into) {
        int[] at = {json.indexOf('{') + 1};
        while (true) {
            String k = readString(json, at);
            if (k == null) return;
            at[0] = json.indexOf(':', at[0]) + 1;
            into.put(k, readString(json, at));
        }
    }

    private static String readString(String json, int[] at) {
        int start = json.indexOf('"', at[0]);
        if (start < 0) return null;
        StringBuilder sb = new StringBuilder();
        int i = start + 1;
        for (char c; (c = json.charAt(i)) != '"'; i++) {
            if (c == '\\') {
                char e = json.charAt(++i);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'u' -> { sb.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16)); i += 4; }
                    default -> sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        at[0] = i + 1;
        return sb.toString();
    }

    @Override
    public String toString() {
        // In this stub this gives the translated plain text, unlike Minecraft, whose toString
        // describes the component's contents and structure instead.
        return getString();
    }
}
