/*
 * Whenever another group opens, collapses the group this listener last saw expanded, records the
 * new group and scrolls the FAQ screen's shared listView to it; -1 means none yet.
 */
package com.android.registrationPackage;

import android.widget.ExpandableListView;

class GroupExpandListener implements
		ExpandableListView.OnGroupExpandListener {
	int lastExpandedGroup = -1;
	final FAQsAndAUP faqScreen;

	GroupExpandListener(FAQsAndAUP faqScreen) {
		this.faqScreen = faqScreen;
	}
	@Override
	public void onGroupExpand(int groupPosition) {
		if (lastExpandedGroup != -1 && lastExpandedGroup != groupPosition) {
			faqScreen.listView.collapseGroup(lastExpandedGroup);
		}
		lastExpandedGroup = groupPosition;

		faqScreen.listView.setSelectedGroup(groupPosition);
	}}
