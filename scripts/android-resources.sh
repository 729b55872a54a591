#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks each AAR copied into
# target/aar, puts its classes into target/classes, and runs aapt over the app's and the AARs'
# resources to make the R classes (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar/x
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      case "$name" in
        monitor-*) cp "$dir/classes.jar" $T/aar/monitor-classes.jar ;;
        *) unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true ;;
      esac
    fi
  fi
  case "$name" in monitor-*) continue ;; esac
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
  # the support library 28 AARs give classes only (for SmartRefreshLayout), not their res
  case "$name" in *-28.0.0) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" "${assets[@]}" --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
