/*
 * Groups a do-not-disturb id with a list of DontDisturbInfoQes periods. The constructor and the
 * setter keep the list reference passed in, so later changes to that list show here, and a null
 * list is stored as it is.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.bean;

import java.util.List;

public class DontDisturbListInfoQes {

    // 勿扰id
    private int did;
    // 勿扰列表
    private List<DontDisturbInfoQes> listDisturbTimeVot3;

    public DontDisturbListInfoQes(int did, List<DontDisturbInfoQes> listDisturbTimeVot3) {
        this.did = did;
        this.listDisturbTimeVot3 = listDisturbTimeVot3;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setListDisturbTimeVot3(List<DontDisturbInfoQes> listDisturbTimeVot3) {
        this.listDisturbTimeVot3 = listDisturbTimeVot3;
    }

    public List<DontDisturbInfoQes> getListDisturbTimeVot3() {
        return listDisturbTimeVot3;
    }
}
