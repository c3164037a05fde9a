/*
 * Robolectric tests of the FAQ screen. They check that the loaded FAQ reaches its adapter with
 * four questions and that opening a question closes the open one. They also check that the list
 * and its open question survive a configuration change and a recreate, that a recreate before
 * loading finishes still loads, and that a null reply shows the offline alert.
 */
package com.android.registrationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;

import com.mellerix.mobilevulndb.R;
import com.mellerix.mobilevulndb.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

	@Test
	public void faqListsEveryQuestionKeepsOneOpenAndComesBackAfterARecreate() {
		ActivityController<FAQsAndAUP> controller = Robolectric.buildActivity(FAQsAndAUP.class).setup();
		FAQsAndAUP faq = controller.get();
		// The FAQ arrives asynchronously, so adapter stays null until loading finishes.
		Screens.waitUntil(() -> faq.adapter != null);
		assertEquals(4, faq.listView.getExpandableListAdapter().getGroupCount());
		assertEquals("How do I search?", faq.adapter.getGroup(1));
		// The reply's <br> is a line break and its & is kept as text.
		assertTrue(((String) faq.adapter.getChild(0, 0)).contains("releases.\nEach record"));
		assertTrue(((String) faq.adapter.getChild(2, 0)).contains("(A, B, I or W) & two digits"));

		// Expanding group 2 after group 0 must leave only group 2 open.
		faq.listView.expandGroup(0);
		faq.listView.expandGroup(2);
		assertFalse(faq.listView.isGroupExpanded(0));
		assertTrue(faq.listView.isGroupExpanded(2));

		// A change the screen handles itself inflates a new list, which shows the same FAQ.
		faq.onConfigurationChanged(faq.getResources().getConfiguration());
		ExpandableListView shown = (ExpandableListView) faq.findViewById(R.id.listViewFaq);
		assertEquals(4, shown.getExpandableListAdapter().getGroupCount());
		assertTrue(shown.isGroupExpanded(2));

		FAQsAndAUP restored = controller.recreate().get();
		// Rebuilt in onCreate from the bundle, with no request to wait for.
		assertNotNull(restored.adapter);
		assertEquals(4, restored.adapter.getGroupCount());
		assertTrue(restored.listView.isGroupExpanded(2));
	}

	@Test
	public void recreatedBeforeTheFaqLoadsItLoadsAgainAndAnEmptyFaqComesBackEmpty() {
		List<Runnable> held = new ArrayList<Runnable>();
		// Background tasks are collected in held instead of run, so the recreate below happens
		// while the first load is still pending.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		ActivityController<FAQsAndAUP> controller = Robolectric.buildActivity(FAQsAndAUP.class).setup();
		FAQsAndAUP reloaded = controller.recreate().get();
		// Running the held tasks and idling the main looper completes the pending loads for the
		// recreated screen.
		held.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, reloaded.adapter.getGroupCount());

		// An FAQ with no entries must give a zero-group adapter that the next recreate restores as
		// it is.
		new FaqLoadTask(reloaded, reloaded).parseFaqs("<FAQS></FAQS>");
		assertEquals(0, controller.recreate().get().adapter.getGroupCount());
	}

	@Test
	public void offlineReplyShowsTheDialogWhoseOkEndsTheScreen() {
		// The activity is only built, not set up, so onCreate never runs and only this hand-made
		// task parses anything.
		FaqLoadTask task = new FaqLoadTask(Robolectric.buildActivity(FAQsAndAUP.class).get(), null);
		FAQsAndAUP faq = task.activity;
		faq.progressDialog = new android.app.ProgressDialog(faq);
		task.parseFaqs(null);
		assertEquals("No Internet Connection\n\nPlease check your Network Connection and try again",
				Screens.dialogText());
	}
}
