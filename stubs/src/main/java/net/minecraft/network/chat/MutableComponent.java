// Stand-in for Minecraft's mutable chat component.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	/**
	 * Keeps only plain text, unlike Minecraft, where a component holds contents such as literal or
	 * translatable text.
	 */
	MutableComponent(String text) { this.text = text; }

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent withStyle(Style style) {
		this.style = style.applyTo(this.style);
		return this;
	}

	@Override public String getString() {
		StringBuilder sb = new StringBuilder(text);
		for (Component c : siblings) sb.append(c.getString());
		return sb.toString();
	}

	@Override public Style getStyle() { return style; }

	@Override public List<Component> toFlatList(Style parent) {
		Style own = style.applyTo(parent);
		List<Component> out = new ArrayList<>();
		if (!text.isEmpty()) out.add(new MutableComponent(text).withStyle(own));
		for (Component c : siblings) out.addAll(c.toFlatList(own));
		return out;
	}
}
