// Stand-in for MotionToast (www.sanju.motiontoast), which no registry serves.
package www.sanju.motiontoast;

public enum MotionToastStyle { SUCCESS, ERROR }
