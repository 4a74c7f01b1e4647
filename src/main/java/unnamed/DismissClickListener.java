/*
 * Click listener whose every branch dismisses the dialog it holds. Kinds 0 to 4 and any other
 * value differ only in which app constant they read before dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garsadex.pvpcapp.Appliances;
import com.garsadex.pvpcapp.FreeMarket;
import com.garsadex.pvpcapp.MainActivity;

/**
 * kind chooses the branch in onClick, and dialog is the one each branch closes.
 */
public final class DismissClickListener implements View.OnClickListener{     public final int kind;     public final Dialog dialog;     public DismissClickListener(final Dialog dialog,final int kind){
        super();         this.kind=kind;
        this.dialog=dialog;
    }      @Override
    public final void onClick(final View view){
        // Whatever kind holds, a click always ends with dismiss, so an unlisted kind behaves like
        // the listed ones.
        switch(this.kind){
        case 0:{
            final int noRequestCode=Appliances.NO_REQUEST_CODE;
            this.dialog.dismiss();
        }break;
        case 1:{
            final int noRequestCode=Appliances.NO_REQUEST_CODE;
            this.dialog.dismiss();
        }break;
        case 2:{
            final int noRequestCode=FreeMarket.NO_REQUEST_CODE;
            this.dialog.dismiss();
        }break;
        case 3:{
            final int defaultMode=MainActivity.DEFAULT_MODE;
            this.dialog.dismiss();
        }break;
        case 4:{
            final int defaultMode=MainActivity.DEFAULT_MODE;
            this.dialog.dismiss();
        }break;
        default:{
            final int defaultMode=MainActivity.DEFAULT_MODE;
            this.dialog.dismiss();
        }break;
        }
    }
}
