/*
 * Checks DetectNoisyZonesCommand over four zones: scattered 2 by 1 and 2 by 2 specks, a 60-pixel
 * solid square, a row of 10 by 14 blocks, and an empty zone. Only the speckled first zone is
 * reported noisy, and the flags come back in the order the zones were set.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.LeadRect;

class DetectNoisyZonesCommandTest {
	@Test
	void onlyTheSpeckledZoneIsNoisy() {
		BufferedImage page = TestImages.page(400, 300);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		for (int y = 25; y < 95; y += 9) {
			for (int x = 25 + y % 4; x < 95; x += 11) {
				g.fillRect(x, y, 2, 1 + x % 2);
			}
		}
		g.fillRect(220, 30, 60, 60);
		for (int x = 30; x < 90; x += 15) {
			g.fillRect(x, 200, 10, 14);
		}
		g.dispose();
		DetectNoisyZonesCommand command = new DetectNoisyZonesCommand();
		command.setZones(List.of(new LeadRect(20, 20, 80, 80), new LeadRect(200, 20, 100, 80),
				new LeadRect(20, 180, 100, 60), new LeadRect(200, 180, 100, 60)));

		command.run(TestImages.image(page));

		assertEquals(List.of(true, false, false, false), command.getNoisyZones());
	}
}
