package belvira.example;

import java.awt.image.BufferedImage;

import belvira.RasterException;
import belvira.RasterImage;
import belvira.imageprocessing.core.MedianCommand;
import belvira.ltkrn;

/**
 * The README's example, written as a caller of the library: loads a PNG into a RasterImage, runs
 * a 3x3 median filter on it, prints how many pixels changed and saves the result as PNG.
 * Usage: MedianExample input.png output.png
 */
public class MedianExample {
	public static void main(String[] args) {
		// A return of 0 means the file could not be read; the program exits before anything has
		// been allocated.
		long loaded = ltkrn.LoadBitmapPng(args[0]);
		if (loaded == 0) {
			System.err.println("cannot read " + args[0]);
			System.exit(1);
		}
		RasterImage image = RasterImage.createFromBitmapHandle(loaded, true);
		try {
			new MedianCommand(3).run(image);
			int changed = 0;
			// Counts every pixel whose RGB differs between the loaded bitmap and the image's
			// current bitmap, over the image's width and height.
			BufferedImage before = ltkrn.getImage(loaded);
			BufferedImage after = ltkrn.getImage(image.getCurrentBitmapHandle());
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					changed += before.getRGB(x, y) != after.getRGB(x, y) ? 1 : 0;
				}
			}
			System.out.println("Median 3x3 on " + image.getWidth() + "x" + image.getHeight() + " image: " + changed
					+ " pixels changed");
			// A failed save ends in an exception here, so "saved" is printed only after a
			// successful write.
			RasterException.checkErrorCode(ltkrn.SaveBitmapPng(image.getCurrentBitmapHandle(), args[1]));
			System.out.println("saved " + args[1]);
		} finally {
			// Runs on success and on failure; the image is disposed before the bitmap it was
			// created from is freed.
			image.dispose();
			ltkrn.FreeBitmap(loaded);
			ltkrn.FreeBitmapHandle(loaded);
		}
	}
}
