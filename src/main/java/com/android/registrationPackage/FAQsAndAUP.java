package com.android.registrationPackage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.config.ServerUrls;
import com.mellerix.mobilevulndb.FaqExpandableAdapter;
import com.mellerix.mobilevulndb.R;

import java.util.ArrayList;

/**
 * FAQ screen. On first creation it loads the FAQ from faqsUrl. After a restart it rebuilds the
 * list from the headers and children saved in the bundle, with no network call, if the FAQ had
 * loaded; else it loads it again.
 */
public class FAQsAndAUP extends Activity implements AdapterView.OnItemClickListener {
	
	public ServerUrls serverUrls;
	public ProgressDialog progressDialog;
	
	public FaqXmlHandler faqHandler;
	
	public ArrayList headers;
	public ArrayList children;
	public ExpandableListView listView;
	
	public FaqExpandableAdapter adapter;
	public Parcelable state;
	
	public int expandedGroupId;
	public boolean expState = false;
	public TextView titleView;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Parcelable listState = adapter == null ? null : listView.onSaveInstanceState();

		// Both orientations inflate the same layout. Its list is new, so a loaded FAQ is set on it
		// again with the list state it had.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.mylistview);
		} else {
			setContentView(R.layout.mylistview);
		}
		if (adapter != null) {
			listView = (ExpandableListView) findViewById(R.id.listViewFaq);
			listView.setAdapter(adapter);
			listView.setOnGroupExpandListener(new GroupExpandListener(this));
			listView.onRestoreInstanceState(listState);
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mylistview);
		this.serverUrls = new ServerUrls();
		
		
		// Headers are saved only once the FAQ has loaded; before that the FAQ is loaded again.
		// expandedGroupId is one-based, so 0 means no group was expanded. For example, a saved 3
		// reopens group index 2.
		if (savedInstanceState != null && savedInstanceState.getStringArrayList("arraylist_header") != null) {
			super.onCreate(savedInstanceState);
			this.expandedGroupId = savedInstanceState.getInt("expandedGroupId");
			this.expState = savedInstanceState.getBoolean("expState");
		    headers = savedInstanceState.getStringArrayList("arraylist_header");
	        children = savedInstanceState.getStringArrayList("arraylist_child");
	        
	        listView = (ExpandableListView) findViewById(R.id.listViewFaq);
	        adapter = new FaqExpandableAdapter(FAQsAndAUP.this, headers, children);
	        
	        // save state of listview
	        state = listView.onSaveInstanceState();
			listView.setSaveEnabled(true);
	        
	        listView.setAdapter(adapter);
	        
	        listView.setOnGroupExpandListener(new GroupExpandListener(this));
	        // Collapses expanded groups from the top. It stops at the first collapsed group or at
	        // the saved group.
	        for (int i = 0; i < headers.size() && i != this.expandedGroupId - 1
	        		&& listView.isGroupExpanded(i); i++) {
				listView.collapseGroup(i);
			}
		    // expState is cleared once used, so the saved group is reopened only once.
		    if(this.expandedGroupId > 0 && this.expState){
		    	listView.expandGroup(this.expandedGroupId - 1);
		    	listView.setSelectedGroup(this.expandedGroupId - 1);
		    	this.expState = false;
		    }
			
		} else {
			new FaqLoadTask(this, FAQsAndAUP.this)
					.execute(new String[] { this.serverUrls.faqsUrl });
		}
		
		
		
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedState) {
		 // The headers and children have to be saved so that the restore branch of onCreate can
		 // rebuild the adapter without reloading.
		 int count = adapter == null ? 0 : adapter.getGroupCount();
		 
         for (int i = 0; i < count; i++) {
            if(listView.isGroupExpanded(i)) {
                // Stores the index plus one, so that 0 can mean none.
                savedState.putInt("expandedGroupId", i + 1);
            }
            savedState.putBoolean("expState", true);
         }
         savedState.putStringArrayList("arraylist_header", headers);
         savedState.putStringArrayList("arraylist_child", children);
         super.onSaveInstanceState(savedState);
		 }
	

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

}
