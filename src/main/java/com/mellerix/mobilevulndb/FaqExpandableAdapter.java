/*
 * Feeds an expandable list from two parallel lists given at construction: one group per header,
 * each with exactly one child taken from the same index. Group and child rows are plain TextViews,
 * reused when the list hands one back and created otherwise, and only their padding differs.
 */
package com.mellerix.mobilevulndb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Two index-aligned lists of text: group i shows headers[i], and its one child shows children[i].
 */
public class FaqExpandableAdapter extends BaseExpandableListAdapter {

	final Context context;
	final ArrayList headers;
	final ArrayList children;

	public FaqExpandableAdapter(Context context, ArrayList headers, ArrayList children) {
		this.context = context;
		this.headers = headers;
		this.children = children;
	}

	public int getGroupCount() {
		return headers.size();
	}

	public int getChildrenCount(int groupPosition) {
		// With always one child, children needs at least as many entries as headers, or getChild
		// throws IndexOutOfBoundsException for the extra groups.
		return 1;
	}

	public Object getGroup(int groupPosition) {
		return headers.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Answers are read-only text, so tapping one selects nothing.
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		TextView view = textView(convertView, getGroup(groupPosition));
		// Leaves room on the left for the group indicator.
		view.setPadding(64, 16, 16, 16);
		return view;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		TextView view = textView(convertView, getChild(groupPosition, childPosition));
		// A smaller left inset than the group row, with no indicator to clear, sets answers apart
		// from their questions.
		view.setPadding(32, 8, 16, 16);
		return view;
	}

	private TextView textView(View convertView, Object text) {
		TextView view = convertView instanceof TextView ? (TextView) convertView
				: new TextView(context);
		// String.valueOf shows a null entry as the text "null" instead of throwing.
		view.setText(String.valueOf(text));
		return view;
	}
}
