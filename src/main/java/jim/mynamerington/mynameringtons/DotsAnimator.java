/*
 * Moves a DotsProgressBar's highlighted dot one step per run, bouncing between the ends, then
 * redraws the bar and schedules bar.animationRunnable again after 300 ms.
 */
package jim.mynamerington.mynameringtons;

class DotsAnimator implements Runnable
{

	final DotsProgressBar bar;

	DotsAnimator(DotsProgressBar bar)
	{
	    this.bar = bar;
	}

	@Override
	public void run()
	{
	    bar.activeIndex += bar.dotStep;
	    if (bar.activeIndex < 0)
	    {
	    	bar.activeIndex = 1;
	    	bar.dotStep = 1;
	    }
	    else if (bar.activeIndex > bar.dotsCount - 1)
	    {
	    	// With 5 dots, stepping past index 4 lands on 3 and turns back. With one dot there is
	    	// no second dot, so the index resets to 0 moving forward.
	    	if (bar.dotsCount - 2 >= 0)
	        {
	    		bar.activeIndex = bar.dotsCount - 2;
	    		bar.dotStep = -1;
	        }
	        else
	        {
	        	bar.activeIndex = 0;
	        	bar.dotStep = 1;
	        }
	    }
	    bar.invalidate();
	    bar.handler.postDelayed(bar.animationRunnable, 300);
	}

}
