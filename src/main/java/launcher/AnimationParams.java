/*
 * Four optional animation names, for entering and exiting both at start and at exit.
 */
package launcher;

public class AnimationParams {
    public String startEnter;
    public String startExit;
    public String exitEnter;
    public String exitExit;
}
