/*
 * Swaps ScanMyDevice's update button image to show when it is pressed.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class UpdateOsTouchListener implements View.OnTouchListener
{
	final ScanMyDevice owner;

	UpdateOsTouchListener(ScanMyDevice owner)
	{
	  this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
	  // Resetting first means every event except ACTION_DOWN, such as move, up or cancel, leaves
	  // update1 showing.
	  owner.updateOsButton.setImageResource(R.drawable.update1);
	  if (event.getAction() == MotionEvent.ACTION_DOWN)
	  {
		  owner.updateOsButton.setImageResource(R.drawable.update2);
	  }
	  v.invalidate();
	  return false;
	}
}
