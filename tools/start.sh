#!/usr/bin/env bash
# Starts the stubs/ content server, then the app under Robolectric, and prints what the launcher shows.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8089}  # optional second argument: the launcher button to press
java stubs/server/ContentServer.java "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcontent.port="$port" -Dopen="${2:-}"
