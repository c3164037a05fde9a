/*
 * Keeps at most one FAQ group open: expanding a group collapses the one expanded before it, then
 * selects the new group; -1 means none expanded yet.
 */
package com.android.registrationPackage;

import android.widget.ExpandableListView;

class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final FaqLoadTask task;
	int lastExpandedGroup;

	ExclusiveGroupExpandListener(FaqLoadTask faqLoadTask) {
		this.task = faqLoadTask;
		lastExpandedGroup = -1;
	}

	public void onGroupExpand(int id) {
		if (lastExpandedGroup != -1 && lastExpandedGroup != id) {
			task.activity.listView.collapseGroup(lastExpandedGroup);
		}
		lastExpandedGroup = id;
		
		task.activity.listView.setSelectedGroup(id);
	}

}
