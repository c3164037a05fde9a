package com.android.registrationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mellerix.mobilevulndb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

	@Test
	public void faqListsEveryQuestionKeepsOneOpenAndComesBackAfterARecreate() {
		ActivityController<FAQsAndAUP> controller = Robolectric.buildActivity(FAQsAndAUP.class).setup();
		FAQsAndAUP faq = controller.get();
		Screens.waitUntil(() -> faq.adapter != null);
		assertEquals(4, faq.listView.getExpandableListAdapter().getGroupCount());
		assertEquals("How do I search?", faq.adapter.getGroup(1));
		// The reply's <br> is a line break and its & is kept as text.
		assertTrue(((String) faq.adapter.getChild(0, 0)).contains("releases.\nEach record"));
		assertTrue(((String) faq.adapter.getChild(2, 0)).contains("(A, B, I or W) & two digits"));

		faq.listView.expandGroup(0);
		faq.listView.expandGroup(2);
		assertFalse(faq.listView.isGroupExpanded(0));
		assertTrue(faq.listView.isGroupExpanded(2));

		FAQsAndAUP restored = controller.recreate().get();
		// Rebuilt in onCreate from the bundle, with no request to wait for.
		assertNotNull(restored.adapter);
		assertEquals(4, restored.adapter.getGroupCount());
		assertTrue(restored.listView.isGroupExpanded(2));
	}

	@Test
	public void offlineReplyShowsTheDialogWhoseOkEndsTheScreen() {
		FaqLoadTask task = new FaqLoadTask(Robolectric.buildActivity(FAQsAndAUP.class).get(), null);
		FAQsAndAUP faq = task.activity;
		faq.progressDialog = new android.app.ProgressDialog(faq);
		task.parseFaqs(null);
		assertEquals("No Internet Connection\n\nPlease check your Network Connection and try again",
				Screens.dialogText());
	}
}
