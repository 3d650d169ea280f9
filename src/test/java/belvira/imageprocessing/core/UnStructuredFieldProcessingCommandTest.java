/*
 * Checks the unstructured field command. masterProcessing learns a field from a master form, and
 * filledProcessing maps it onto a filled form's reference rect. The reference rect and the text
 * field rect are set before masterProcessing. setInRect gives the reference located on the filled
 * form, and getOutRect holds the result. Both steps return L_ERROR codes as ints.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;

class UnStructuredFieldProcessingCommandTest {
	/** A 200x150 master form: a label at (20, 50) and the field's line from x 55 to 180 at y 70. */
	private static RasterImage master() {
		BufferedImage page = TestImages.page(200, 150);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(20, 50, 30, 12);
		g.fillRect(55, 70, 125, 2);
		g.dispose();
		return TestImages.image(page);
	}

	@Test
	void fieldIsMappedOntoTheFilledReferenceAndEndsAtItsLine() {
		UnStructuredFieldProcessingCommand command = new UnStructuredFieldProcessingCommand();
		command.setUnTextFieldRect(new LeadRect(20, 40, 160, 40));
		command.setTextFieldRect(new LeadRect(55, 42, 125, 34));

		assertEquals(L_ERROR.SUCCESS.getValue(), command.masterProcessing(master()));
		// The in rect is the reference moved by (6,5). The text field moved by the same amount
		// starts at (61,47). Its height is cut from 34 to 28 so that it ends at 47 + 28 = 75, the
		// top of the moved line, 70 + 5.
		command.setInRect(new LeadRect(26, 45, 160, 40));
		int ret = command.filledProcessing();

		assertEquals(L_ERROR.SUCCESS.getValue(), ret);
		assertEquals(new LeadRect(61, 47, 125, 28), command.getOutRect());

		// The master is cropped to the whole reference rect, so a line below the text field's
		// height from the rect's top still ends the field.
		command.setTextFieldRect(new LeadRect(55, 56, 125, 20));
		assertEquals(L_ERROR.SUCCESS.getValue(), command.masterProcessing(master()));
		assertEquals(L_ERROR.SUCCESS.getValue(), command.filledProcessing());
		// The moved top is 56 + 5 = 61, and the field still ends at the moved line at 75, leaving
		// 14.
		assertEquals(new LeadRect(61, 61, 125, 14), command.getOutRect());
	}

	@Test
	void fieldOutsideThePageAndMissingFieldBytesAreRefused() {
		UnStructuredFieldProcessingCommand command = new UnStructuredFieldProcessingCommand();
		command.setUnTextFieldRect(new LeadRect(150, 40, 80, 40));
		command.setTextFieldRect(new LeadRect(60, 42, 125, 34));

		// The reference rect reaches 150 + 80 = 230, past the 200-pixel page, so masterProcessing
		// refuses and stores no field bytes.
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), command.masterProcessing(master()));
		assertNull(command.getFieldByteInfo());
		command.setInRect(new LeadRect(26, 45, 160, 40));
		// With no field bytes, filledProcessing refuses too, and the out rect stays an empty
		// LeadRect.
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), command.filledProcessing());
		assertEquals(new LeadRect(), command.getOutRect());
	}
}
