#!/bin/bash
# Runs the given command (from the project's root) with the local Parse server up, then stops the
# server and exits with the command's status.
cd "$(dirname "$0")/../.." || exit 1
bash stubs/parse-server/start.sh || exit 1
"$@"
status=$?
bash stubs/parse-server/stop.sh
exit $status
