// Stand-in for a Material view type (renamed j9.v_2) that AppUpdateUtils' abstract members take.
package j9;

public class v_2 {
}
