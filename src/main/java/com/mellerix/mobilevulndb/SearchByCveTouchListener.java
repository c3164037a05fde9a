/*
 * Swaps the search-by-CVE button image on VersionSearchTask's activity between two drawables. It
 * shows search_2 while a finger is down and search_1 otherwise.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class SearchByCveTouchListener implements  View.OnTouchListener
	{
		final VersionSearchTask owner;
		
		SearchByCveTouchListener(VersionSearchTask owner)
		{
	  		this.owner = owner;
		}
			
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Every event resets to search_1 first, so only ACTION_DOWN leaves search_2, and a
			// move or cancel after it restores search_1.
			owner.activity.searchByCveButton.setImageResource(R.drawable.search_1);
				
			  switch (event.getAction())
				{
					case MotionEvent.ACTION_UP:
						owner.activity.searchByCveButton.setImageResource(R.drawable.search_1);
						v.invalidate();
						break;
					case MotionEvent.ACTION_DOWN:
						owner.activity.searchByCveButton.setImageResource(R.drawable.search_2);
						v.invalidate();
						break;
				}
		  // Returning false leaves the event to the button's own handling, so its click still
		  // fires.
		  return false;
		}
	
	}
