#!/usr/bin/env bash
# Starts the replacement backend and boots the app under Robolectric (its host here), then reads commands
# from the file named as the first argument, or from standard input (see README).
set -e
cd "$(dirname "$0")"
b=${BUILD_DIR:-target}
case $b in /*) ;; *) b="$PWD/$b" ;; esac
mvn -B -q test-compile dependency:build-classpath -DbuildDir="$b" -Dmdep.outputFile="$b/test-classpath.txt" -Dmdep.includeScope=test >&2
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed 's/\x1b\[[0-9;]*m//g')
exec java -XX:TieredStopAtLevel=1 --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.bindRealServices=true -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$repo/org/robolectric/android-all/15-robolectric-14663667-2" \
  -Drobolectric.graphicsMode=NATIVE -Dbackend.port="${BACKEND_PORT:-0}" ${SMS_CODE:+-Dbackend.smsCode=$SMS_CODE} \
  -cp "$b/test-classes:$b/classes:$b/aar-test-classes:$(cat "$b/test-classpath.txt")" \
  finn.zyxh.tqgz.smartschoolbadge.AppConsole "$@"
