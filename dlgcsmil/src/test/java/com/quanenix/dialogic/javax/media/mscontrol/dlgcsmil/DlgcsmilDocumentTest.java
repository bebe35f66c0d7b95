/*
 * Checks that parsing a fixed dlgcsmil layout through the generated XmlBeans types gives back the
 * values a video layout reads. The first test walks from the root through head, layout and
 * regions, then through body and par, and finally validates the whole document against the schema.
 * The second test checks that the same text, with one required attribute removed, still parses but
 * fails validation.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class DlgcsmilDocumentTest
{
	/**
	 * The two regions differ on purpose: region 1 has a priority and region 2 does not. The par
	 * holds exactly one ref, one template, one img and one text, so each list below is read at
	 * index 0.
	 */
	static final String LAYOUT = "<dlgcsmil version=\"1.0\"><head><layout size=\"VGA\">"
			+ "<region id=\"1\" left=\"0\" top=\"0\" relativesize=\"1/2\" priority=\"0.5\"/>"
			+ "<region id=\"2\" left=\"50%\" top=\"0\" relativesize=\"1/2\"/>"
			+ "</layout></head><body><par>"
			+ "<ref region=\"1\" src=\"urn:mscontrol:videolayout:mostActiveStream\"/>"
			+ "<template region=\"2\" src=\"logo\"/>"
			+ "<img region=\"1\" src=\"file:///logo.png\" type=\"image/png\" borderOpacity=\"0.5\"/>"
			+ "<text region=\"2\" text=\"hello\" fontWeight=\"bold\"><scroll mode=\"scrollContinuous\"/></text>"
			+ "</par></body></dlgcsmil>";

	@Test
	public void parsesWhatTheVideoLayoutReads() throws Exception
	{
		DlgcsmilDocument.Dlgcsmil smil = DlgcsmilDocument.Factory.parse(LAYOUT).getDlgcsmil();
		assertEquals(DlgcsmilDocument.Dlgcsmil.Version.X_1_0, smil.getVersion());
		assertEquals(LayoutDocument.Layout.Size.VGA, smil.getHead().getLayout().getSize());

		// Regions come back in document order, so index 1 is the region with id "2" and a left of
		// "50%".
		List<LayoutDocument.Layout.Region> regions = smil.getHead().getLayout().getRegionList();
		assertEquals(2, regions.size());
		assertEquals("50%", regions.get(1).getLeft());
		assertEquals("1/2", regions.get(1).getRelativesize());
		assertTrue(regions.get(0).isSetPriority());
		// A delta of 0 demands exact equality; this works because 0.5 is exactly representable as
		// a float.
		assertEquals(0.5f, regions.get(0).getPriority(), 0f);
		assertFalse(regions.get(1).isSetPriority());

		ParDocument.Par par = smil.getBody().getPar();
		assertEquals("urn:mscontrol:videolayout:mostActiveStream", par.getRefList().get(0).getSrc());
		assertEquals("2", par.getTemplateList().get(0).getRegion());
		assertEquals("logo", par.getTemplateList().get(0).getSrc());
		ImgDocument.Img img = par.getImgList().get(0);
		assertEquals(ImgDocument.Img.Type.IMAGE_PNG, img.getType());
		// getBorderOpacity returns a boxed Float, so it is compared through Float.equals against
		// Float.valueOf(0.5f).
		assertEquals(Float.valueOf(0.5f), img.getBorderOpacity());
		TextDocument.Text text = par.getTextList().get(0);
		assertEquals("hello", text.getText());
		assertEquals(ScrollType.Mode.SCROLL_CONTINUOUS, text.getScroll().getMode());
		// Parsing does not validate in XmlBeans, so validate() is what checks the untouched
		// document against the schema.
		assertTrue(DlgcsmilDocument.Factory.parse(LAYOUT).validate());
	}

	@Test
	public void validateRejectsAMissingRequiredAttribute() throws Exception
	{
		// The match includes the "<ref " prefix, so only the ref element loses its region
		// attribute. The template and img elements keep theirs, which leaves exactly one schema
		// violation.
		String noRegion = LAYOUT.replace("<ref region=\"1\" ", "<ref ");
		// The parse still succeeds because XmlBeans does not validate while parsing; only
		// validate() reports the missing attribute.
		assertFalse(DlgcsmilDocument.Factory.parse(noRegion).validate());
	}
}
