// Stand-in for EasyImage (pl.aprilapps easyphotopicker): callbacks base class.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
}
