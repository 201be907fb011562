/*
 * Runs aapt on the manifest and resources to write a text symbol file, then checks that each int
 * field in R's nested classes appears in it as a matching line.
 */
package com.IxreZo.SonicDashFast;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEveryIdOfR() throws Exception {
		var symbols = Path.of("target/R.txt");
		// Removes any earlier file so a stale copy can't satisfy the checks.
		Files.deleteIfExists(symbols);
		assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
		var lines = Files.readAllLines(symbols);
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields())
				if (field.getType() == int.class) {
					int value = field.getInt(null);
					// Styleable values are printed as decimal and all others as eight-digit hex,
					// so 255 becomes 0x000000ff.
					String line = "int " + type.getSimpleName() + " " + field.getName() + " " + (type == R.styleable.class ? value : String.format("0x%08x", value));
					assertTrue(line, lines.contains(line));
				}
	}
}
