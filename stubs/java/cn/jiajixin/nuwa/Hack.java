// Stand-in for the Nuwa hot-fix marker class that the app's constructors refer to.
package cn.jiajixin.nuwa;

public class Hack {
}
