// Stand-in for Minecraft's MutableComponent: text that further components are appended to.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    public MutableComponent append(Component part) {
        text.append(part.getString());
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
