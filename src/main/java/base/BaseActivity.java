package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base every screen extends.
 */
public class BaseActivity extends AppCompatActivity {
}
