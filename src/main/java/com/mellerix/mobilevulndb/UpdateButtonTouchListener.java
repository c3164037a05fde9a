/*
 * Swaps the update button image on VersionDetails between update2, while a finger is down, and
 * update1 otherwise.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class UpdateButtonTouchListener implements View.OnTouchListener
	{
		final VersionDetails owner;
		
		UpdateButtonTouchListener(VersionDetails owner)
		{
	  			this.owner = owner;
		}
			
		
		@Override
		public boolean onTouch(View v, MotionEvent event)
			{
			  // Every event resets to update1 first, so only ACTION_DOWN leaves update2, and a
			  // later move or cancel restores update1.
			  owner.button.setImageResource(R.drawable.update1);
				
			  switch (event.getAction())
				{
				  case MotionEvent.ACTION_UP:
					  owner.button.setImageResource(R.drawable.update1);
					  v.invalidate();
					  break;
				  case MotionEvent.ACTION_DOWN:
					  owner.button.setImageResource(R.drawable.update2);
					  v.invalidate();
					  break;
			  		}
				  // Returning false lets the button handle the event too, so its click still
				  // fires.
				  return false;
			}
	}
