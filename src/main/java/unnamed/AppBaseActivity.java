package unnamed;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

/**
 * Base of the log-in and account screens.
 */
public class AppBaseActivity extends BaseCompatActivity {
}
