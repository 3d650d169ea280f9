package belvira.imageprocessing.core;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import belvira.RasterImage;
import belvira.ltkrn;

/**
 * Makes synthetic images for the tests and reads their pixels back, the way a caller hands
 * pixels to the engine.
 */
public final class TestImages {
	private TestImages() {
	}

	/** A white 8-bit gray page of the given size. */
	public static BufferedImage page(int width, int height) {
		// TYPE_BYTE_GRAY keeps one 8-bit band, so band 0's sample is the gray level every test
		// reads.
		BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.WHITE);
		// A new BufferedImage starts with all samples at zero, which is black, so the page is
		// filled white first.
		g.fillRect(0, 0, width, height);
		g.dispose();
		return page;
	}

	/** A RasterImage holding a copy of the pixels. */
	public static RasterImage image(BufferedImage pixels) {
		long bitmap = ltkrn.AllocBitmapHandle();
		ltkrn.setImage(bitmap, pixels);
		RasterImage image = RasterImage.createFromBitmapHandle(bitmap, true);
		// The local handle is freed once the RasterImage is made, so no call leaves a handle for
		// the caller to free.
		ltkrn.FreeBitmapHandle(bitmap);
		return image;
	}

	/** The pixels of the image's current page. */
	public static BufferedImage pixels(RasterImage image) {
		return ltkrn.getImage(image.getCurrentBitmapHandle());
	}

	/** The gray level of one pixel of the image's current page. */
	public static int gray(RasterImage image, int x, int y) {
		// Each call fetches the whole current page again, so loops that check every pixel re-read
		// the image for each one.
		return pixels(image).getRaster().getSample(x, y, 0);
	}
}
