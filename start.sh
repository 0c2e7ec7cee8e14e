#!/bin/bash
# Builds the mod and the stand-ins if needed, then starts the stand-in server console with the mod
# and its in-process client. Console lines are read from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B -ntp package -DskipTests >&2
exec java -javaagent:stubs/target/stubs-1.0.0.jar \
    -cp "stubs/target/stubs-1.0.0.jar:atgmod/target/atgmod-1.0.0.jar:stubs/target/lib/*" \
    net.minecraftforge.server.console.ServerConsole "$@"
