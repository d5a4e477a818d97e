#!/usr/bin/env bash
# The start command: builds if needed, then starts the app at its launcher under Robolectric (its host here),
# with the stand-ins from stubs/standin (expiry check, cloud console, LAN gateway) on 127.0.0.1.
# Type: show | tap ID-or-TEXT | type ID TEXT | back | shot FILE.png | quit
set -e
cd "$(dirname "$0")"
if [ ! -f target/cp.txt ] || [ ! -f target/test-classes/com/talvalia/jiadian/Host.class ]; then
  mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null
fi
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  com.talvalia.jiadian.Host
