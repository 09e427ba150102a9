/*
 * Rewrites a chat component so that an abbreviated coin amount after "Coins:" is written out in
 * whole coins, while keeping the surrounding text's styling. The component is flattened into
 * styled parts, and their strings are joined so the pattern can match across part boundaries.
 * toWhole turns the captured number and suffix into a plain integer string, and the parts are then
 * rebuilt around the matched range. Only the first match is converted. expand returns null when
 * nothing matches or the number cannot be parsed.
 */
package com.ralrarex.visionsfantastic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

/**
 * Shared coin formatter: expands an abbreviated currency amount like {@code "26.6k"} into the exact
 * number {@code "26600"}.
 *
 * <p>Only text of the form {@code Coins: N.Nx} is transformed; other abbreviated numbers are left
 * untouched.
 */
public final class CoinFormatter {
	private CoinFormatter() {}

	/**
	 * Matches "Coins: Nx" where the number may contain ',' / '.' separators and x is one of
	 * k, m, b or t (case-insensitive).
	 */
	private static final Pattern PATTERN = Pattern.compile(
			"(?i)(coins\\s*:\\s*)([0-9][0-9.,]*)\\s*([kmbt])\\b");

	/**
	 * Returns a new component with the coin amount written out in full, or {@code null} if there is
	 * nothing to change. Styling is preserved across the whole component tree: every unconverted
	 * span keeps its original style, and the converted amount adopts the style of the part it
	 * starts in.
	 */
	public static MutableComponent expand(Component in) {
		// Flattening gives leaf parts that each carry a resolved style, so an offset in the joined
		// string can be traced back to its part by summing lengths.
		List<Component> parts = in.toFlatList(Style.EMPTY);
		StringBuilder sb = new StringBuilder();
		for (Component p : parts) sb.append(p.getString());

		// Matching the joined text finds an amount even when it is split across differently styled
		// parts, e.g. "Coins: " in one part and "26.6k" in the next.
		Matcher m = PATTERN.matcher(sb);
		if (!m.find()) return null;
		String whole = toWhole(m.group(2), m.group(3));
		if (whole == null) return null;

		// The replaced range covers the number and suffix only, plus any whitespace between them;
		// the "Coins: " label in group 1 stays as original text.
		int s = m.start(2), e = m.end(3);
		MutableComponent out = Component.empty();
		boolean replaced = false;
		int pos = 0;
		for (Component p : parts) {
			String t = p.getString();
			Style st = p.getStyle();
			// ls..le is this part's half-open range in the joined string; pos grows by each part's
			// length, which keeps these offsets aligned with the match positions.
			int ls = pos, le = pos + t.length();
			pos = le;
			// Text before the match keeps its own style.
			if (ls < s) {
				// A part that straddles the match start keeps only its prefix; e.g. part "Coins:
				// 26" at offset 0 with s = 7 keeps "Coins: ".
				int cut = Math.min(le, s) - ls;
				if (cut > 0) out.append(Component.literal(t.substring(0, cut)).withStyle(st));
			}
			// The match becomes a single span, styled like the part it starts in.
			if (Math.max(s, ls) < Math.min(e, le) && !replaced) {
				out.append(Component.literal(whole).withStyle(st));
				replaced = true;
			}
			// Text after the match keeps its own style.
			if (le > e) {
				// For a part that straddles the match end, from is where the match stops inside
				// it; for a part wholly after the match, from is 0.
				int from = Math.max(ls, e) - ls;
				out.append(Component.literal(t.substring(from)).withStyle(st));
			}
		}
		return out;
	}

	private static String toWhole(String num, String suffix) {
		try {
			// Commas are dropped as grouping, so "1,234.5" parses as 1234.5.
			BigDecimal n = new BigDecimal(num.replace(",", ""));
			// Example: "26.6" with "k" gives 26.6 × 1000 = 26600.0, which scales to "26600";
			// "1.2345k" gives 1234.5, which rounds half up to "1235". The regex allows only these
			// four letters, so default is just a guard.
			BigDecimal multiplier = switch (suffix.toLowerCase(Locale.ROOT)) {
				case "k" -> BigDecimal.valueOf(1_000L);
				case "m" -> BigDecimal.valueOf(1_000_000L);
				case "b" -> BigDecimal.valueOf(1_000_000_000L);
				case "t" -> BigDecimal.valueOf(1_000_000_000_000L);
				default -> null;
			};
			if (multiplier == null) return null;
			// Display rounds to a whole coin.
			return n.multiply(multiplier).setScale(0, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException ignored) {
			// A number the regex accepts but BigDecimal rejects, such as "1.2.3", ends here, and
			// expand then returns null, the same result as no match.
			return null;
		}
	}
}
