// Stand-in for Minecraft's chat component: text with a style and child components.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	String getString();

	Style getStyle();

	List<Component> toFlatList(Style parent);
	static MutableComponent empty() { return literal(""); }
	static MutableComponent literal(String text) { return new MutableComponent(text); }
}
