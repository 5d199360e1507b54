package jim.mynamerington.mynameringtons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a row of dotsCount dots, centred horizontally. The dot at activeIndex uses activePaint and
 * the rest use inactivePaint.
 */
public class DotsProgressBar extends View {

    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Handler handler = new Handler();

    int activeIndex = 0;
    private float dotRadius;      // radius of each dot in pixels
    private int dotSpacing = 7;  // gap between dots in pixels
    private int viewWidth, viewHeight;   // measured size of the view

    int dotsCount = 6;
    int dotStep = 1;
    Runnable animationRunnable=new DotsAnimator(this);

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        dotRadius= 8 ;

        // paint for the highlighted dot
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(0xFFFFFFFF);

        // paint for the remaining dots
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x33FFFFFF);

        startAnimation();
    }


    public void startAnimation()
    {
        // No dot has index -1, so every dot is drawn inactive until animationRunnable runs.
        activeIndex =-1;
        // Removing before posting leaves one pending runnable, even when this is called more than
        // once.
        handler.removeCallbacks(animationRunnable);
        handler.post(animationRunnable);
    }


    @Override
    protected void onDetachedFromWindow() {
        // The screen is gone, so the animation stops reposting itself.
        handler.removeCallbacks(animationRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // x of the first dot's centre: half of width minus all diameters and gaps, plus a radius.
        // Example: width 200, 6 dots, radius 8, spacing 7: (200 - 96 - 35) / 2 + 8 = 42.5.
        float centerX= (viewWidth - dotsCount *dotRadius*2-(dotsCount -1)*dotSpacing)/2+dotRadius;
        // viewHeight / 2 is integer division, done before widening to float.
        float centerY= viewHeight/2 ;

        for(int iCount=0;iCount< dotsCount;iCount++)
        {

            if(iCount== activeIndex)
                canvas.drawCircle(centerX,centerY,dotRadius, activePaint);
            else
                canvas.drawCircle(centerX,centerY,dotRadius, inactivePaint);
            centerX+=(dotRadius*2)+ this.dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth =MeasureSpec.getSize(widthMeasureSpec);

        // Height is one diameter plus vertical padding, whatever the height spec asks. The cast
        // applies to dotRadius before doubling: 8 gives 16.
        int desiredViewHeight = (int) dotRadius*2+getPaddingBottom()+getPaddingTop();

        viewHeight=desiredViewHeight;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Only changes the field; the new count shows on the next draw.
     */
    public void setDotsCount(int count)
    {
        dotsCount=count;
    }

}
