/*
 * Holds one mutable registry setting, defaulting to ClickConfig.Default.instance.
 */
package activityresult

import config.ClickConfig

class ActivityResultConfig {
  var registry: ClickConfig.Registry = ClickConfig.Default.instance
}
