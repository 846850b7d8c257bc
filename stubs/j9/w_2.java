// Stand-in for a Material view type (renamed j9.w_2) that AppUpdateUtils' abstract members take.
package j9;

public class w_2 {
}
