package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class StartDelayAnimatorListener implements ValueAnimator.AnimatorListener 
{

    public final ValueAnimator animator;
    
    public StartDelayAnimatorListener(ValueAnimator valAnimator)
    {
        animator = valAnimator;
    }
    
    // hành động nội bộ khi ValueAnimator bắt đầu chạy
	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationStart(final Animator animation) 
	{
	}
	
	// hành động nội bộ khi ValueAnimator kết thúc chạy
	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationEnd(final Animator animation) 
	{
	}
	
	// hành động nội bộ khi ValueAnimator bị cancel
	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationCancel(final Animator animation) 
	{
	}
	
	// hành động nội bộ khi ValueAnimator chạy repeat
	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationRepeat(final Animator animation) 
	{
		// Sets a delay only on repeat, so the first run starts without the 500 ms wait.
		animator.setStartDelay(500L);
	}
	
}
