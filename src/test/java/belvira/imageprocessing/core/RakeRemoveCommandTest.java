/*
 * Checks removal of a rake, a long line with short teeth standing on it, from a page that also
 * holds a plain line and a text bar. Pages are compared by their raw bytes. Removal must yield
 * exactly the page drawn without the rake. A listener that keeps the rake or cancels must leave
 * every byte as drawn. The last test passes one limit per run through the ten-argument
 * constructor, in each case a limit that the drawn teeth break.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class RakeRemoveCommandTest {
	/** A page with a plain line, a text bar and, when asked, a rake: a 300 pixel line with 11 teeth 20 tall. */
	private static BufferedImage page(boolean rake) {
		BufferedImage page = TestImages.page(500, 400);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(50, 300, 400, 2);
		g.fillRect(50, 50, 200, 12);
		if (rake) {
			g.fillRect(100, 200, 300, 2);
			// The loop draws ten teeth, at x = 100, 130, ..., 370; each is 2 wide and stands on
			// the line from y 180 to 199.
			for (int x = 100; x < 400; x += 30) {
				g.fillRect(x, 180, 2, 20);
			}
		}
		g.dispose();
		return page;
	}

	private static byte[] samples(RasterImage image) {
		BufferedImage pixels = TestImages.pixels(image);
		// The cast to byte[] relies on the raster holding one byte per pixel, so the arrays cover
		// every pixel of the page.
		return (byte[]) pixels.getRaster().getDataElements(0, 0, pixels.getWidth(), pixels.getHeight(), null);
	}

	@Test
	void theRakeIsRemovedAndNothingElse() {
		RasterImage image = TestImages.image(page(true));

		new RakeRemoveCommand().run(image);

		assertArrayEquals(samples(TestImages.image(page(false))), samples(image));
	}

	@Test
	void listenersSeeTheRakeAndMayKeepItOrCancel() {
		RasterImage image = TestImages.image(page(true));
		RakeRemoveCommand command = new RakeRemoveCommand();
		List<RakeRemoveCommandEvent> events = new ArrayList<RakeRemoveCommandEvent>();
		// The listener records each event and sets NO_REMOVE, so the rake must stay and the page
		// must come out unchanged.
		command.addRakeRemoveListener(e -> {
			events.add(e);
			e.setStatus(RemoveStatus.NO_REMOVE);
		});
		command.run(image);
		assertEquals(1, events.size());
		// The reported length of 300 matches the 300-pixel line drawn at (100,200).
		assertEquals(300, events.get(0).getLength());
		assertNotNull(events.get(0).getRegion());
		assertArrayEquals(samples(TestImages.image(page(true))), samples(image));

		RakeRemoveCommand cancelled = new RakeRemoveCommand();
		cancelled.addRakeRemoveListener(e -> e.setStatus(RemoveStatus.CANCEL));
		// The cancelled command runs over the same image that the first run left intact. CANCEL
		// must come out as a RasterException with the user-abort code and no pixel changed.
		RasterException ex = assertThrows(RasterException.class, () -> cancelled.run(image));
		assertEquals(L_ERROR.ERROR_USER_ABORT.getValue(), ex.getCode());
		assertArrayEquals(samples(TestImages.image(page(true))), samples(image));
	}

	@Test
	void teethOutsideTheLimitsMakeNoRake() {
		// Teeth 20 tall are above a middle-teeth limit of 15, 30 apart below a spacing of 40 and
		// below a wall height of 25.
		RasterImage image = TestImages.image(page(true));
		new RakeRemoveCommand(50, 3, 10, 25, 60, 15, 5, 1, 1, false).run(image);
		new RakeRemoveCommand(50, 3, 10, 25, 60, 50, 40, 1, 1, false).run(image);
		new RakeRemoveCommand(50, 3, 25, 25, 60, 50, 5, 1, 1, false).run(image);
		// All three runs worked on the same image in turn, so this one compare shows that none of
		// them changed it.
		assertArrayEquals(samples(TestImages.image(page(true))), samples(image));
	}
}
